/*
 * Requests a reward video through KsAdSDK as one BaseAdLoader in a bidding flow and shows it full
 * screen. loadRewardVideo must run first; it sends load results to a KsRewardVideoListener. The
 * inner RewardVideoInteractionListener turns play events into calls on the shared listener. Bid
 * outcomes are reported through rewardVideoAd, and nothing is reported while it is null.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsRewardVideoLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    private var context: Context? = null
    var logTag = "loadRewardVideo___Ks"
    var rewardVideoAd: KsRewardVideoAd? = null

    override fun isAdReady(): Boolean {
        // Readiness checks only that an ad object exists, without asking the SDK whether it can
        // still play.
        return rewardVideoAd != null
    }

    override fun show() {
        // Orientation is read at show time, and it defaults to portrait when there is no activity
        // or configuration.
        val orientation = activity?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        val builder = KsVideoPlayConfig.Builder()
            .showLandscape(orientation == Configuration.ORIENTATION_LANDSCAPE)
        val videoPlayConfig = builder.build()
        rewardVideoAd?.showRewardVideoAd(activity, videoPlayConfig)
    }

    override fun sendLossNotification(loss: BinddingData?) {
        val adExposureFailedReason = AdExposureFailedReason().apply {
            winEcpm = getBiddingPrice(loss)
            // adnType 1 marks a loss to another bid from this same SDK, and adnType 2 marks
            // another network named by its source code. For example, TYPE_GDT gives
            // "guangdiantong", both CSJ codes share one name, and null or unlisted sources give
            // "other".
            if (loss?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
                adnType = 1
            } else {
                adnType = 2
                adnName = when (loss?.mAdLoad?.adSource?.code) {
                    SdkEnum.TYPE_CSJ.code -> "chuanshanjia"
                    SdkEnum.TYPE_CSJ_GroMore.code -> "chuanshanjia"
                    SdkEnum.TYPE_GDT.code -> "guangdiantong"
                    SdkEnum.TYPE_BD.code -> "baidu"
                    else -> {
                        "other"
                    }
                }
            }
        }
        rewardVideoAd?.reportAdExposureFailed(2, adExposureFailedReason)
    }

    override fun sendWinNotification(win: BinddingData?, second: BinddingData?) {
        // The winner's price and the second price are reported together.
        rewardVideoAd?.setBidEcpm(getBiddingPrice(win), getBiddingPrice(second))
    }

    override fun destroy2() {
        // Only the reference is dropped; no SDK destroy call is made.
        rewardVideoAd = null
    }

    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        AdUtils.logWarnWithAd("开始请求快手", loadAd)
        this.loadAd = loadAd // 保存当前数据
        this.context = context
        val map = HashMap<String, String>()
        // A null userId is sent as an empty string.
        map["thirdUserId"] = loadAd.userId ?: ""
        map["extraData"] = encryptRewardCallback(context)
        // codeId must parse as a Long; a null codeId becomes 0, and a non-numeric one throws
        // NumberFormatException.
        val scene: KsScene = KsScene.Builder((loadAd.codeId ?: "0").toLong())
            .rewardCallbackExtraData(map)
            .build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(
            scene, KsRewardVideoListener(
                this,
                loadAd
            )
        ) // 数据回调
    }

    /** Play events of the shown reward video, passed on to the listener. */
    inner class RewardVideoInteractionListener : KsRewardVideoAd.RewardAdInteractionListener {
        override fun onAdClicked() {
            AdUtils.logWarnWithAd("${logTag}___onAdClicked", loadAd)
            listener?.onClick()
        }

        override fun onPageDismiss() {
            AdUtils.logWarnWithAd("${logTag}___onPageDismiss", loadAd)
            listener?.onAdClose()
        }

        override fun onVideoPlayStart() {
            AdUtils.logWarnWithAd("${logTag}___onVideoPlayStart", loadAd)
            // Playback start is reported to the listener as the show event.
            listener?.onShow()
        }

        override fun onVideoPlayEnd() {
            AdUtils.logWarnWithAd("${logTag}___onVideoPlayEnd", loadAd)
            // Playback end is reported as video completion, separately from the reward
            // verification below.
            listener?.onVideoComplete()
        }

        override fun onRewardVerify() {
            AdUtils.logWarnWithAd("${logTag}___onRewardVerify", loadAd)
            listener?.onRewardVerify()
        }
    }
}
