/*
 * Runs when a single ad loader finishes. It may cache a successful ad, then appends one
 * RequestProcessData row describing the attempt to the BidLoader's shared callbackRequests list,
 * and finally resumes the waiting coroutine with the unchanged result. A result with no loader or
 * no LoadAd skips the bookkeeping but still resumes.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.PositionData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.RequestProcessData
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class LoadResultHandler(
    private val loader: BidLoader,
    private val continuation: Continuation<Pair<Boolean, BaseAdLoader>>
) : (Pair<Boolean, BaseAdLoader>) -> Unit {
    override fun invoke(result: Pair<Boolean, BaseAdLoader>) {
        val second: BaseAdLoader? = result.second
        if (second != null) {
            val loadAd: LoadAd? = second.loadAd
            if (loadAd != null) {
                val positionData: PositionData? = this.loader.positionData
                // The ad is cached under the BidLoader's codeId, or under an empty key when that
                // is null. This happens only when the position has tpCs 1, the load succeeded and
                // bindingType is 3.
                if (positionData != null && positionData.tpCs == 1 && result.first && loadAd.bindingType == 3) {
                    AdCache.getInstance().cacheAd(this.loader.codeId ?: "", second)
                }
                // Locking the list keeps appends from concurrent callbacks from interleaving.
                synchronized(this.loader.callbackRequests) {
                    val requestProcessDatas = this.loader.callbackRequests
                    // A bidding ad that stayed below its target price counts as a failed request
                    val booleanValue: Boolean? =
                        if (loadAd.bindingType == 1 && loadAd.targetPrice > second.status) false else result.first
                    val positionThirdId = loadAd.positionThirdId
                    val thirdAccountId = loadAd.thirdAccountId
                    val adSpaceId = loadAd.adSpaceId
                    val adSourceCode: String? = loadAd.adSource?.code
                    val adSourceContent: String? = loadAd.adSource?.content
                    val price: Int = second.status
                    val bindingType: Int = loadAd.bindingType
                    val elapsedMillis: String = second.elapsedMillis.toString()
                    val errorInfo: String? = if (!result.first) {
                        "code=" + second.error?.errorCode + ",message=" + second.error?.errorMsg
                    } else if (loadAd.bindingType == 1 && loadAd.targetPrice > second.status) {
                        val errorCode = ErrorCodeEnum.TYPE_ALLPision_Bidding_ERROR
                        "code=" + errorCode.code + ",message=" + errorCode.content
                    } else {
                        null
                    }
                    requestProcessDatas.add(
                        RequestProcessData(
                            booleanValue,
                            adSourceCode,
                            positionThirdId,
                            thirdAccountId,
                            adSourceContent,
                            adSpaceId,
                            elapsedMillis,
                            price,
                            bindingType,
                            errorInfo,
                            loadAd.isAdx
                        )
                    )
                }
            }
        }
        // A second resume of the same continuation throws IllegalStateException, and runCatching
        // drops it, so a repeated callback only adds another row.
        runCatching { this.continuation.resume(result) }
    }
}
