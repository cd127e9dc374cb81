package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * imei is read only when invoked, so a value set after construction is used.
 */
class ImeiInitLambda(private val positionId: String,private val imei: Ref.ObjectRef<String>) : suspend (CoroutineScope) -> Any? {
    // Falls back to a fixed device id when no IMEI is available
    override suspend fun invoke(scope: CoroutineScope): Any? = ApiClientHolder.instanceLazy.value.executeSuspend("v1", positionId, imei.element ?: "8df071e4923addcc")
}
