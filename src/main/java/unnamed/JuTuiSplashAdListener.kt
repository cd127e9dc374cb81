/*
 * Adapts the JuTui splash SDK's callbacks onto a JuTuiSplashAdapter. Load outcomes go to
 * parent.loadCallback as a Pair of a success flag and the adapter itself. Display events go to
 * parent.listener. Adapter state (biddingData, status, error) is written before loadCallback runs,
 * so the receiver can read it. Each forward is skipped when its target is null.
 */
package unnamed

import android.util.Pair
import com.jutui.ads.core.modle.IJuTuiBiddingAdData
import com.jutui.ads.core.splash.JuTuiSplashListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class JuTuiSplashAdListener(
    val parent: JuTuiSplashAdapter,
    val loadAd: LoadAd?
) : JuTuiSplashListener {

    override fun onAdLoaded(biddingAdData: IJuTuiBiddingAdData?) {
        parent.biddingData = biddingAdData
        // A null biddingAdData or ecpm gives status 0. The Long is narrowed with toInt.
        parent.status = (biddingAdData?.ecpm ?: 0L).toInt()
        AdUtils.logWarnWithAd(
            "${parent.logTag}___onAdLoaded${if (AppConfig.testMode) "___cpm=${parent.status}___" else ""}",
            loadAd
        )
        val callback = parent.loadCallback
        if (callback != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(true, parent)
            callback.invoke(pair)
        }
    }

    override fun onAdPresent() {
        AdUtils.logWarnWithAd("${parent.logTag}___onAdPresent", loadAd)
        val iSplashListener = parent.listener
        if (iSplashListener != null) iSplashListener.onShow()
    }

    override fun onAdClicked() {
        AdUtils.logWarnWithAd("${parent.logTag}___onAdClicked", loadAd)
        val iSplashListener = parent.listener
        if (iSplashListener != null) iSplashListener.onClick()
    }

    override fun onAdDismissed() {
        AdUtils.logWarnWithAd("${parent.logTag}___onAdDismissed", loadAd)
        val iSplashListener = parent.listener
        if (iSplashListener != null) iSplashListener.onAdClose()
        // Dismissal fires onAdClose and then onRewardVerify, reading parent.listener again before
        // each call.
        val iSplashListener2 = parent.listener
        if (iSplashListener2 != null) iSplashListener2.onRewardVerify()
    }

    override fun onNoAd(error: com.jutui.ads.core.modle.AdError?) {
        AdUtils.logWarnWithAd(
            "${parent.logTag}___onNoAd___code=${error?.code},message=${error?.message}",
            loadAd
        )
        // The code is turned into a string. When error itself is null, the code becomes the text
        // "null" and the message is null.
        parent.error = AdError(
                error?.code.toString(),
                error?.message
            )
        val callback = parent.loadCallback
        if (callback != null) {
            val pair = Pair.create<Boolean, BaseAdLoader>(false, parent)
            callback.invoke(pair)
        }
    }

    override fun onShowError(error: com.jutui.ads.core.modle.AdError?) {
        AdUtils.logWarnWithAd(
            "${parent.logTag}___onShowError___code=${error?.code},message=${error?.message}",
            loadAd
        )
        val iSplashListener = parent.listener
        // Show errors touch neither loadCallback nor error. The message goes to FailureReporter
        // with the listener, and nothing is reported when the listener is null.
        if (iSplashListener != null) FailureReporter.reportFailure(
            StringBuilder("onShowError:code=").append(error?.code).append(",message="),
            error?.message,
            iSplashListener
        )
    }
}
