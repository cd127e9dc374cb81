package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * imei is read only when invoked, so a value set after construction is used.
 */
class ImeiInitLambda(private val positionId: String,private val imei: String?) : suspend (CoroutineScope) -> Any? {
    // Falls back to a fixed device id when no IMEI is available
    override suspend fun invoke(scope: CoroutineScope): Any? = executeSuspend { ApiClientHolder.instanceLazy.value.positionRequestCoroutine("v1", positionId, imei ?: "8df071e4923addcc") }
}
