/*
 * Suspend function object that fetches a cached loader from AdCache using the owner's codeId.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

internal class TokenFetchLambda(private val owner: BidLoader) : suspend (CoroutineScope) -> BaseAdLoader? {
    override suspend fun invoke(scope: CoroutineScope): BaseAdLoader? {
        return AdCache.getInstance().fetch(owner.codeId ?: "")
    }
}
