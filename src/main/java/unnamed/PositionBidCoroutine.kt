/*
 * Runs the two phases for a position, price protection and bidding, in an order chosen by
 * biddingType. Type 2 runs price protection first, and every other value runs bidding first. Each
 * phase runs only when its position list is non-empty. The second phase also needs the passed
 * scope to still be active.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive

/**
 * 广告位分别做竞价、保价流程
 *
 */
suspend fun positionBidCoroutine(positionData: PositionData,adRequestManager: BidLoader, scope: CoroutineScope) {
    // For example, biddingType 1 with both lists filled runs runBidding and then
    // runPriceProtection.
    if (positionData.biddingType==2) {
        val targetPositions = positionData.targetPositions
        if (!targetPositions.isNullOrEmpty()) {
            // 保价逻辑
            adRequestManager.runPriceProtection()
        }
        val targetAd = adRequestManager.targetAd
        // A non-null targetAd after price protection triggers runOnMainThread. It then cancels the
        // manager's own scope with a message.
        if (targetAd != null) {
            adRequestManager.runOnMainThread()
            adRequestManager.scope?.cancel("保价成功，停止整个任务逻辑")
        }
        AdUtils.logDebug("保价广告无填充")
        // Bidding is skipped once the passed scope is no longer active.
        if (scope.isActive) {
            val biddingPositions = positionData.biddingPositions
            if (!biddingPositions.isNullOrEmpty()) {
                // 竞价逻辑
                adRequestManager.runBidding()
            }
        }
    } else {
        val biddingPositions = positionData.biddingPositions
        if (!biddingPositions.isNullOrEmpty()) {
            // 竞价逻辑
            adRequestManager.runBidding()
        }
        if (scope.isActive) {
            val targetPositions = positionData.targetPositions
            if (!targetPositions.isNullOrEmpty()) {
                // 保价逻辑
                adRequestManager.runPriceProtection()
            }
        }
    }
}
