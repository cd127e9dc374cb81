/*
 * Bridges the rewarded-video SDK listener to a TopOnRewardLoader. Load success and failure go to
 * loadCallback with true or false. Reward, close, click, play start, play end and play failure go
 * to listener. Every callback logs with logTag before acting. On load, the ad's eCPM in RMB cents
 * is read into status before success is reported, so a caller that checks status after a true
 * result sees that price.
 */
package unnamed

import android.util.Pair
import com.anythink.core.api.ATAdConst
import com.anythink.core.api.ATAdInfo
import com.anythink.core.api.AdError
import com.anythink.rewardvideo.api.ATRewardVideoListener
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 *
 * @Description:TopOn激励视频广告自定义广告监听器
 */
class RewardVideoAdListener3(
    val rewardHolder: TopOnRewardLoader,
    val loadAd: LoadAd
) : ATRewardVideoListener {
    override fun onReward(adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd(rewardHolder.logTag + "___onReward", loadAd)
        // The reward maps to onRewardVerify, separately from onRewardedVideoAdPlayEnd, which maps
        // to onVideoComplete.
        rewardHolder.listener?.onRewardVerify()
    }

    override fun onRewardedVideoAdClosed(adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd(rewardHolder.logTag + "___onRewardedVideoAdClosed", loadAd)
        rewardHolder.listener?.onAdClose()
    }

    override fun onRewardedVideoAdFailed(error: AdError?) {
        AdUtils.logWarnWithAd(rewardHolder.logTag + "___onRewardedVideoAdFailed___code=" + error?.code + ",msg=" + error?.desc, loadAd)
        // The SDK error is converted into the project's AdError, written fully qualified because
        // the SDK's AdError is imported. It is stored before the false result.
        rewardHolder.error = com.teltalor.sdk.loadAd.model.AdError(error?.code.toString(), error?.desc)
        rewardHolder.loadCallback?.invoke(Pair.create(false, rewardHolder))
    }

    override fun onRewardedVideoAdLoaded() {
        val adStatusInfo = rewardHolder.rewardVideoAd?.checkAdStatus()
        // A null rewardVideoAd or status info leaves status unchanged, while a null atTopAdInfo or
        // eCPM sets 0; toInt drops fractional cents, e.g. 12.8 becomes 12.
        adStatusInfo?.let {
            //更新比价策略状态（此处可能带小数）
            rewardHolder.status = it.atTopAdInfo?.getEcpm(ATAdConst.CURRENCY.RMB_CENT)?.toInt() ?: 0
        }
        val isTestMode = AppConfig.testMode
        AdUtils.logWarnWithAd("${rewardHolder.logTag}___onRewardedVideoAdLoaded${if(isTestMode) {"___cpm=" + rewardHolder.status + "___"} else ""}", loadAd)

        rewardHolder.loadCallback?.invoke(Pair.create(true, rewardHolder))
    }

    override fun onRewardedVideoAdPlayClicked(adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd(rewardHolder.logTag + "___onRewardedVideoAdPlayClicked", loadAd)
        rewardHolder.listener?.onClick()
    }

    override fun onRewardedVideoAdPlayEnd(adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd(rewardHolder.logTag + "___onRewardedVideoAdPlayEnd", loadAd)
        rewardHolder.listener?.onVideoComplete()
    }

    override fun onRewardedVideoAdPlayFailed(error: AdError?, adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd(rewardHolder.logTag + "___onRewardedVideoAdPlayFailed___code=" + error?.code + ",msg=" + error?.desc, loadAd)
        // A play failure is a show failure: it goes to listener.onShowFail with code and message,
        // and neither error nor loadCallback is touched.
        rewardHolder.listener?.onShowFail(
            "onRewardedVideoAdPlayFailed___code=${error?.code},msg=${error?.desc}"
        )
    }

    override fun onRewardedVideoAdPlayStart(adInfo: ATAdInfo?) {
        AdUtils.logWarnWithAd(rewardHolder.logTag + "___onRewardedVideoAdPlayStart", loadAd)
        rewardHolder.listener?.onShow()
    }
}
