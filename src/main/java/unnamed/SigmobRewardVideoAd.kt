/*
 * Wraps a Sigmob reward video ad in BaseAdLoader. loadRewardVideo creates the ad with a request
 * and a SigmobRewardListener, then starts loading, and isAdReady, show and destroy2 act on that
 * instance. The two bidding hooks send auction results back to Sigmob as string-keyed maps. A loss
 * sends a price from data and a network id for data's ad source. A win sends prices from data and
 * data1.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.sigmob.windad.WindAdBiddingLossReason
import com.sigmob.windad.rewardVideo.WindRewardAdRequest
import com.sigmob.windad.rewardVideo.WindRewardVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class SigmobRewardVideoAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var loadActivity: Activity? = null
    var rewardVideoAd: WindRewardVideoAd? = null
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    var adTag = "loadRewardVideo___Sigmob"
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${adTag}___isReady=${rewardVideoAd?.isReady}", loadAd)
        return if (rewardVideoAd?.isReady ?: false) rewardVideoAd != null else false
    }
    override fun show() {
        rewardVideoAd?.show(null)
    }
    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        // context must be an Activity, or this cast throws ClassCastException.
        loadActivity = context as Activity
        this.loadAd = loadAd
        // A null userId is sent as an empty string. The listener is attached before loadAd starts
        // the request.
        rewardVideoAd = WindRewardVideoAd(WindRewardAdRequest(loadAd.codeId, loadAd.userId ?: "",
            HashMap<String, Any>().apply {
                put("extraData", encryptRewardCallback(context))
            })
        ).also { it.setWindRewardVideoAdListener(SigmobRewardListener(this, loadAd)) }
        rewardVideoAd?.loadAd()
    }
    override fun sendLossNotification(data: BinddingData?) {
        rewardVideoAd?.sendLossNotificationWithInfo(
            HashMap<String, Any>().apply {
                put("AUCTION_PRICE", getBiddingPrice(data))
                put("CURRENCY", "CNY")
                // Every loss is reported with the low-price reason.
                put("LOSS_REASON", WindAdBiddingLossReason.LOSS_REASON_LOW_PRICE.code)
                // Maps data's ad source to an ADN_ID string. TYPE_CSJ and TYPE_CSJ_GroMore share
                // "2", and any other or null source gets "10001".
                when(data?.mAdLoad?.adSource?.code){
                    SdkEnum.TYPE_CSJ.code,SdkEnum.TYPE_CSJ_GroMore.code->{
                        put("ADN_ID", "2")
                    }
                    SdkEnum.TYPE_GDT.code->{
                        put("ADN_ID", "3")
                    }
                    SdkEnum.TYPE_KS.code->{
                        put("ADN_ID", "4")
                    }
                    SdkEnum.TYPE_BD.code->{
                        put("ADN_ID", "5")
                    }
                    SdkEnum.TYPE_SigMob.code->{
                        put("ADN_ID", "1")
                    }
                    else->{
                        put("ADN_ID", "10001")
                    }
                }

            }
        )
    }
    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
        rewardVideoAd?.sendWinNotificationWithInfo(
            HashMap<String, Any>().apply {
                put("AUCTION_PRICE", getBiddingPrice(data))
                put("HIGHEST_LOSS_PRICE", getBiddingPrice(data1))
                put("CURRENCY", "CNY")
            }
        )
    }

    override fun destroy2() {
        rewardVideoAd?.destroy()
        // Clearing the field makes isAdReady false and show a no-op until the next load.
        rewardVideoAd = null
    }
}
