package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.magic.mgc.ad.reward.MagicRewardAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Magic激励视频广告加载器
 */
class MagicRewardVideoAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var rewardAd: MagicRewardAd? = null
    var tag: String? = "loadRewardVideo___Magic"

    /**
     * Builds the ad with screen width and full display height, then loads it at once.
     */
    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val map = HashMap<String, String>()
        map["ExtraTolerateTimeoutKey"] = "5"
        // A videoMuted of 1 sends "0"; any other value sends "1", as for the interstitial.
        map["ExtraVideoMuteKey"] = if (loadAd.videoMuted == 1) "0" else "1"
        rewardAd = MagicRewardAd(context, loadAd.codeId, AdUtils.getScreenWidth(context), context.resources.displayMetrics.heightPixels, map)
        rewardAd?.loadAd(RewardAdCallback(this, loadAd))
    }

    override fun show() {
        activity?.let { rewardAd?.show(it) }
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${rewardAd?.isDataTimeout()}", loadAd)
        return rewardAd?.isDataTimeout() == false
    }

    override fun destroy2() {
        rewardAd?.destroy()
        rewardAd = null
    }

    /**
     * Win notification does nothing; only loss is reported.
     */
    override fun sendWinNotification(loseBiddingData: BinddingData?, winBiddingData: BinddingData?) {
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {
        rewardAd?.lossTracker(getBiddingPrice(winBiddingData), "101")
    }
}
