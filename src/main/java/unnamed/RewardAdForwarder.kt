/*
 * Forwards reward-video events from the SDK listener to an AdgainRewardVideoLoader. Load-cached
 * and load-error settle the load through the loader's loadCallback with true or false. Click,
 * close, show, play end and reward verification go to the loader's listener. Load success and play
 * start are only logged, and skip does nothing.
 */
package unnamed

import android.util.Pair

import com.adgain.sdk.api.AdError
import com.adgain.sdk.api.RewardAdListener
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardAdForwarder(
    private val rewardAd: AdgainRewardVideoLoader,
    private val loadAd: LoadAd
) :
    RewardAdListener {
    override fun onRewardAdClick() {
        AdUtils.logWarnWithAd(rewardAd.tag + "___onRewardAdClick", loadAd)
        rewardAd.listener?.onClick()
    }

    override fun onRewardAdClosed() {
        AdUtils.logWarnWithAd(rewardAd.tag + "___onRewardAdClosed", loadAd)
        rewardAd.listener?.onAdClose()
    }

    /**
     * This callback, not onRewardAdLoadSuccess, reports the load as a success, so the loader
     * counts as loaded only once the video is cached.
     */
    override fun onRewardAdLoadCached() {
        // status carries the bid price, or 0 when the reward ad or its price is null.
        rewardAd.status = rewardAd.rewardAd?.bidPrice ?: 0
        AdUtils.logWarnWithAd(
            rewardAd.tag + "___onRewardAdLoadCached" + (if (AppConfig.testMode) "___cpm=" + rewardAd.status + "___" else ""),
            loadAd
        )
        rewardAd.loadCallback?.let { it(Pair.create(true, rewardAd as BaseAdLoader)) }
    }

    override fun onRewardAdLoadError(error: AdError?) {
        AdUtils.logWarnWithAd(
            rewardAd.tag + "___onRewardAdLoadError___code=" + error?.errorCode + ",message=" + error?.message,
            loadAd
        )
        // The full name keeps this model AdError apart from the SDK AdError imported above. A null
        // error gives the code string "null".
        rewardAd.error = com.teltalor.sdk.loadAd.model.AdError(error?.errorCode.toString(), error?.message)

        rewardAd.loadCallback?.let { it(Pair.create(false, rewardAd as BaseAdLoader)) }
    }

    override fun onRewardAdLoadSuccess() {
        AdUtils.logWarnWithAd(rewardAd.tag + "___onRewardAdLoadSuccess", loadAd)
    }

    override fun onRewardAdPlayEnd() {
        AdUtils.logWarnWithAd(rewardAd.tag + "___onRewardAdPlayEnd", loadAd)
        rewardAd.listener?.onVideoComplete()
    }

    override fun onRewardAdPlayStart() {
        AdUtils.logWarnWithAd(rewardAd.tag + "___onRewardAdPlayStart", loadAd)
    }

    override fun onRewardAdShow() {
        AdUtils.logWarnWithAd(rewardAd.tag + "___onRewardAdShow", loadAd)
        rewardAd.listener?.onShow()
    }

    override fun onRewardAdShowError(error: AdError?) {
        // Without a listener the show error is dropped. The text starts as "code=<code>,message=",
        // and the message is passed to the reporter separately.
        rewardAd.listener?.let {
            //上报错误
            FailureReporter.reportFailure(
                StringBuilder("code=").append(error?.errorCode).append(",message="),
                error?.message, it
            )
        }
    }

    override fun onRewardVerify() {
        rewardAd.listener?.onRewardVerify()
    }

    override fun onAdSkip() {

    }

}
