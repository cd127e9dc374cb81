package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.PositionData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

/**
 * ad load coroutine
 * @receiver CoroutineScope
 * @param bidLoader BidLoader
 * @param data PositionData.PositionsData
 * @return Pair<Boolean, Any?>?
 */
suspend fun CoroutineScope.positionLoad(
    bidLoader: BidLoader,
    data: PositionData.PositionsData
): Pair<Boolean, BaseAdLoader>? {
    //如果协程被取消，那么就返回false
    if (!isActive) {
        // Cancellation is only checked here, before the bid request starts.
        return Pair(false, null)
    }
    //异步执行请求出价
    return bidLoader
        .requestBidding(data)
}
