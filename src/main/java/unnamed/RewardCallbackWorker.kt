package unnamed

import com.teltalor.sdk.datasource.bean.RewardCallbackBody

class RewardCallbackWorker(
    private val body: RewardCallbackBody
) {
    /**
     * Sends body with "v1" through the shared, lazily created API client.
     */
    suspend fun run(): Any? =
        ApiRequestExecutor.execute(RewardCallbackCoroutine2(ApiClientHolder.instanceLazy.value, "v1", body, null))
}
