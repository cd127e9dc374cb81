/*
 * Relays SDK ad events to a BeiZiSplashLoader owner. A load result sets owner state and then
 * invokes loadCallback: on success status takes the ad's ecpm and true is reported, and on failure
 * error holds the numeric code and false is reported. Show, click and close events go to
 * owner.listener, and tick events are only logged.
 */
package unnamed

import android.util.Pair
import com.beizi.fusion.AdListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class EvvitraAdListener(
    private val owner: BeiZiSplashLoader, private val loadAd: LoadAd
) : AdListener {
    override fun onAdShown() {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdShown", loadAd)
        owner.listener?.onShow()
    }

    override fun onAdClicked() {
        owner.listener?.onClick()
    }

    override fun onAdClosed() {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdClosed", loadAd)
        owner.listener?.onAdClose()
        // After the close event the listener also gets onRewardVerify, in that order.
        owner.listener?.onRewardVerify()
    }

    override fun onAdTick(millisUntilFinished: Long) {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdTick___$millisUntilFinished", loadAd)
    }

    override fun onAdFailedToLoad(i: Int) {
        AdUtils.logWarnWithAd("${owner.logTag}___onAdLoadFailure___code=$i", loadAd)
        // The SDK code becomes the error code text, paired with a fixed message from
        // ErrorCodeEnum.
        owner.error = AdError(i.toString(), ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.content)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onAdLoaded() {
        // Falls back to 0 when owner.ad is null.
        owner.status = owner.ad?.ecpm ?: 0
        AdUtils.logWarnWithAd(
            "${owner.logTag}___onAdLoaded${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}",
            loadAd
        )
        // Called only after status is set, so the callback sees the ecpm.
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }
}
