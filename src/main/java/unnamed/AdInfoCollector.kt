/*
 * Requests a bid for one position, then appends the result to the loader's shared biddingResults
 * list while holding that list's lock.
 */
package unnamed

import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.AdInfoData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

internal suspend fun CoroutineScope.collectAdInfo(bidLoader: BidLoader, data: PositionData.PositionsData) {
    val bidResult = bidLoader.requestBidding(data)
    synchronized(bidLoader.biddingResults) {
        // Skipped once the scope is no longer active, so late bids never join the list; the error
        // comes from the pair's second element.
        if (isActive) bidLoader.biddingResults.add(AdInfoData(bidResult.second?.error, bidResult.first, bidResult.second))
    }
}
