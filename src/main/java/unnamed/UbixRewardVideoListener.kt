/*
 * Forwards UBiX rewarded-video events to a UbixRewardVideoLoader. Load outcomes go to loadCallback
 * and playback events go to the loader's listener; every event except onVideoCached and
 * onVideoRewarded is logged. A successful load first sets status from the manager's price, and
 * success is reported only once the video is cached.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdError
import com.ubix.ssp.open.video.UBiXRewardInfo
import com.ubix.ssp.open.video.UBiXRewardVideoAdListener

class UbixRewardVideoListener constructor(private val loader: UbixRewardVideoLoader, private val loadAd: LoadAd) :
    UBiXRewardVideoAdListener {
    override fun onAdClosed() {
        AdUtils.logWarnWithAd("${loader.tag}___onAdClosed", loadAd)
        // Closing and skipping both end in onAdClose.
        loader.listener?.onAdClose()
    }

    override fun onAdExposed() {
        AdUtils.logWarnWithAd("${loader.tag}___onAdExposed", loadAd)
        loader.listener?.onShow()
    }

    override fun onAdLoadSucceed() {
        // A null manager or null price gives status 0; the price is logged only in test mode.
        loader.status = (loader.rewardVideoManager?.price ?: 0L).toInt()
        AdUtils.logWarnWithAd(
            "${loader.tag}___onAdLoadSucceed${if (AppConfig.testMode) "___cpm=${loader.status}___" else ""}",
            loadAd
        )
    }

    override fun onError(error: AdError?) {
        AdUtils.logWarnWithAd("${loader.tag}___onError___code=${error?.errorCode},msg=${error?.errorMessage}", loadAd)
        loader.error = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.errorMessage)
        // Reports failure; a null error yields the code "null".
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onVideoCached() {
        // The only place success is reported, so a load that never caches never reports true.
        loader.loadCallback?.invoke(Pair.create(true, loader))
    }

    override fun onVideoClicked() {
        AdUtils.logWarnWithAd("${loader.tag}___onVideoClicked", loadAd)
        loader.listener?.onClick()
    }

    override fun onVideoPlayCompleted() {
        AdUtils.logWarnWithAd("${loader.tag}___onVideoPlayCompleted", loadAd)
        loader.listener?.onVideoComplete()
    }

    override fun onVideoPlayStarted() {
        AdUtils.logWarnWithAd("${loader.tag}___onVideoPlayStarted", loadAd)
    }

    override fun onVideoRewarded() {
    }

    override fun onVideoRewardVerify(isRewarded: Boolean, rewardInfo: UBiXRewardInfo?) {
        AdUtils.logWarnWithAd("${loader.tag}___onVideoRewardVerify___isRewarded=$isRewarded,rewardedInfo=$rewardInfo", loadAd)
        // The listener hears of the reward only when isRewarded is true; rewardInfo is only
        // logged.
        if (isRewarded) {
            loader.listener?.onRewardVerify()
        }
    }

    override fun onVideoSkipped() {
        AdUtils.logWarnWithAd("${loader.tag}___onVideoSkipped", loadAd)
        loader.listener?.onAdClose()
    }
}
