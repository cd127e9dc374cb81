/*
 * Runs one ad-load attempt for a position. It first looks for a preloaded ad on the IO dispatcher.
 * If one exists, it is reported at once through bidLoader.adCallback and nothing else loads.
 * Otherwise positionBidCoroutine runs under a timeout of bidLoader.totalTime, and runOnMainThread
 * is called however that ends. The cached path returns before that finally block, so it never
 * calls runOnMainThread. bidLoader is shared state: it supplies target prices and collects each
 * request in requestDataList.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import com.teltalor.sdk.loadAd.model.RequestData
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

class AdLoadTimeoutCoroutine(
    private val bidLoader: BidLoader,
    private val trackId: String,
    private val positionData: PositionData
) {

    suspend fun CoroutineScope.execute() {
        val preloadAd = withContext(Dispatchers.IO) { TokenFetchLambda(bidLoader).invoke(this) }
        // A cached ad is reported directly; otherwise the positions load under the total timeout
        if (preloadAd != null) {
            AdUtils.logDebug("使用保价缓存广告-${preloadAd.loadAd?.adSource?.content}")
            // A status of zero or below falls back to the targetPrice of the first target position
            // whose thirdPositionId equals the ad's codeId. If none matches, status stays as it
            // was. Example: status 0, codeId "A", and a target with thirdPositionId "A" and price
            // 300 gives status 300.
            if (preloadAd.status <= 0) {
                val targets = bidLoader.positionData?.targetPositions
                val item = targets?.firstOrNull { it.thirdPositionId == preloadAd.loadAd?.codeId }
                item?.let { preloadAd.status = it.targetPrice }
            }
            preloadAd.loadAd?.trackId = trackId
            // This records the cached ad's request in the same list that loaded requests use.
            bidLoader.requestDataList.add(
                RequestData(
                    preloadAd.loadAd?.loadPositionType,
                    preloadAd.loadAd?.adSource?.code,
                    preloadAd.loadAd?.thirdAccountId,
                    preloadAd.loadAd?.positionThirdId,
                    preloadAd.loadAd?.bindingType,
                    preloadAd.loadAd?.codeId,
                    isAdx = preloadAd.loadAd?.isAdx
                )
            )
            bidLoader.adCallback?.invoke(AdInfoData(null, true, preloadAd, true))
            return
        }

        try {
            withTimeout(bidLoader.totalTime) {
                // The outer receiver scope, this@execute, is passed on rather than the timeout
                // block's own scope.
                positionBidCoroutine(positionData, bidLoader, this@execute)
            }
        } catch (e: TimeoutCancellationException) {
            AdUtils.logDebug("总超时触发（${bidLoader.totalTime}ms），终止所有广告加载任务")
        } catch (e: CancellationException) {
            AdUtils.logDebug("广告加载任务被主动取消")
        } catch (ex: Exception) {
            AdUtils.logDebug("广告加载主流程异常：${ex.message}")
        } finally {
            // This runs on every exit from the timed load, including timeout and failure.
            bidLoader.runOnMainThread()
        }
    }
}
