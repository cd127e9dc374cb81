/*
 * Runs a RewardCallbackWorker in a child coroutine and suspends until it completes.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

internal suspend fun CoroutineScope.rewardCallbackCoroutine(body: RewardCallbackBody) {
    async {
        RewardCallbackWorker(body).run()
    }.await()
}
