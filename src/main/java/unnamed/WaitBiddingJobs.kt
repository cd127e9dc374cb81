/*
 * Launches one collectAdInfo job per bidding position in bidLoader's biddingScope, then joins
 * every job in biddingJobs. When the scope is null nothing is launched. Entries already in the
 * list are joined as well.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

private suspend fun waitBiddingJobs(
    biddingPositions: List<PositionData.PositionsData>,
    biddingJobs: MutableList<Job>,
    bidLoader: BidLoader
) {
    // 第一阶段：收集需要竞价的 Job（不等待）
    for (position in biddingPositions) {
        val job = bidLoader.biddingScope?.launch {
            collectAdInfo(bidLoader, position)
        }
        job?.let { biddingJobs.add(it) }
    }

    // 第二阶段：等待所有竞价 Job 完成
    biddingJobs.forEach { it.join() }
}
