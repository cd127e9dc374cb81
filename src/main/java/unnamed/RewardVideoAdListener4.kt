/*
 * Bridges Baidu RewardVideoAd callbacks to a BaiduRewardVideoAd holder. Playback events go to the
 * holder's listener: click, close, show, completion and a verified reward. The load outcome goes
 * to mLoadCallBack. A download success sets status from ecpmLevel and then reports true. An ad
 * failure or a download failure sets error first and then reports false. onAdLoaded only logs, so
 * success is reported once the video has downloaded.
 */
package unnamed

import android.util.Pair
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.google.gson.Gson
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAdListener4(private val rewardHolder: BaiduRewardVideoAd, private val loadAd: LoadAd) :
    RewardVideoAd.RewardVideoAdListener {
    override fun onAdClick() {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___onAdClick", loadAd)
        rewardHolder.listener?.onClick()
    }

    /**
     * playScale is not used, and the close is forwarded however much of the video played.
     */
    override fun onAdClose(playScale: Float) {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___onAdClose", loadAd)
        rewardHolder.listener?.onAdClose()
    }

    override fun onAdFailed(message: String?) {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___onAdFailed___error=$message", loadAd)
        rewardHolder.error = com.teltalor.sdk.loadAd.model.AdError(
            "",
            message
        )
        rewardHolder.mLoadCallBack?.invoke(Pair.create(false, rewardHolder))
    }

    override fun onAdLoaded() {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___onAdLoaded", loadAd)
    }

    override fun onAdShow() {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___onAdShow", loadAd)
        rewardHolder.listener?.onShow()
    }

    override fun onAdSkip(playScale: Float) {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___onAdSkip", loadAd)
    }

    override fun onRewardVerify(verified: Boolean, extra: MutableMap<Any?, Any?>?) {
        AdUtils.logWarnWithAd(
            rewardHolder.tag + "___onRewardVerify____Verify=$verified,Extra=${
                Gson().toJson(extra)
            }", loadAd
        )
        // An unverified reward is only logged, and the listener hears about it only when verified
        // is true.
        if (verified) {
            rewardHolder.listener?.onRewardVerify()
        }
    }

    override fun onVideoDownloadFailed() {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___onVideoDownloadFailed", loadAd)
        // A download failure goes to the show listener as a show failure, and the load callback
        // receives a failed result.
        rewardHolder.listener?.onShowFail("onVideoDownloadFailed")
        // The error is set before the callback so the receiver can read it when it gets false.
        rewardHolder.error = com.teltalor.sdk.loadAd.model.AdError(
            "",
            "onVideoDownloadFailed"
        )
        rewardHolder.mLoadCallBack?.invoke(Pair.create(false, rewardHolder))
    }

    override fun onVideoDownloadSuccess() {
        // ecpmLevel is a string: null or empty gives status 0, otherwise it is parsed with toInt,
        // so "120" gives 120.
        rewardHolder.status = if (rewardHolder.rewardAd?.ecpmLevel.isNullOrEmpty()) 0 else
            (rewardHolder.rewardAd?.ecpmLevel ?: "0").toInt()
        AdUtils.logWarnWithAd(
            rewardHolder.tag + "___onVideoDownloadSuccess" + (if (AppConfig.testMode) "___cpm=${rewardHolder.status}___" else ""),
            loadAd
        )
        rewardHolder.mLoadCallBack?.invoke(Pair.create(true, rewardHolder))
    }

    override fun playCompletion() {
        AdUtils.logWarnWithAd(rewardHolder.tag + "___playCompletion", loadAd)
        rewardHolder.listener?.onVideoComplete()
    }
}
