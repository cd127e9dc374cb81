/*
 * Sends the reward callback body to the "v1" endpoint through executeSuspend, using the shared
 * lazily created API client.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

class RewardCallbackWorker(
    private val body: RewardCallbackBody
) {
    suspend fun run(): Any? =
        executeSuspend { fetchRewardCallback(ApiClientHolder.instanceLazy.value, "v1", body) }
}
