/*
 * Runs one bid request and stores a successful result in bidLoader.targetResults while the calling
 * scope is still active. The first success becomes targetAd and cancels targetScope.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * 执行单个广告请求并记录成功结果，首个成功结果会终止保价任务
 */
suspend fun CoroutineScope.selectBestAdCoroutine(
    bidLoader: BidLoader,
    data: PositionData.PositionsData
) {
    // 执行单个广告请求
    val adPair = bidLoader.requestBidding(data)
    // 同步块确保线程安全
    synchronized(bidLoader.targetResults) {
        // A failed result, or one that arrives after the scope is cancelled, is dropped.
        if (isActive && adPair.first) {
            val adInfo = AdInfoData(adPair.second?.error, adPair.first, adPair.second)
            bidLoader.targetResults.add(adInfo)
            // The lock lets only one success become targetAd and cancel the scope.
            if (bidLoader.targetAd == null) {
                bidLoader.targetAd = adInfo

                AdUtils.logDebug("保价广告加载成功，终止保价任务")
                bidLoader.targetScope?.cancel("保价广告加载成功，终止保价任务")
            }
        }
    }
}
