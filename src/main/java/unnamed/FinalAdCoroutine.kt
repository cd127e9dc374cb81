/*
 * Delivers a BidLoader round's final ad through adCallback, taking targetAd first, then winnerAd,
 * and otherwise calling deliverFloorResult. bindPrices runs first in each branch.
 */
package unnamed

/**
 * 协程版的最终结果返回:
 *  - targetAd 非空:返回保价广告,没有出价时用位置配置中的保价价补上。
 *  - targetAd 为空 + winnerAd 非空:返回竞价广告。
 *  - 两者皆空:走兜底流程 deliverFloorResult()。
 */
suspend fun BidLoader.finalAdCoroutine() {
    if (targetAd != null) {
        bindPrices(targetAd)
        AdUtils.logDebug("最终返回保价广告：${targetAd?.ad}")
        if ((targetAd?.ad?.status ?: 0) <= 0) {
            // 没有出价时取配置中对应代码位的保价价
            val f = positionData?.targetPositions?.find { it.thirdPositionId == targetAd?.ad?.loadAd?.codeId }
            // For example, status 0 and a matching position with targetPrice 30 make status 30;
            // with no match, status stays as it was.
            if (f != null) {
                targetAd?.ad?.status = f.targetPrice
            }
        }
        adCallback?.invoke(targetAd!!)
        return
    }
    val win = winnerAd
    if (win != null) {
        bindPrices(winnerAd)
        AdUtils.logDebug("最终返回竞价广告：${winnerAd?.ad}")
        adCallback?.invoke(win)
        return
    }
    bindPrices(null)
    deliverFloorResult()
}
