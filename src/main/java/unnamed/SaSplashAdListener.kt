/*
 * Forwards SA splash callbacks to a SplashAdapter. Click, exposure and close go to
 * parent.listener. Failure and success go to parent.loadCallback as a Pair of a flag and the
 * adapter, after error or status is stored on it. Closing fires both onAdClose and onRewardVerify
 * on the listener, which is read again before each call.
 */
package unnamed

import android.util.Pair
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.core.bean.StarsAdError
import com.teltalor.zhongcheng.sa.api.SAAdSplash

class SaSplashAdListener(
    val parent: SplashAdapter,
    val loadAd: LoadAd?
) : SAAdSplash.SASplashListener {
    override fun onAdClicked() {
        AdUtils.logWarnWithAd(parent.tag + "___onAdClicked", loadAd)
        val iSplashListener = parent.listener
        if (iSplashListener != null) {
            iSplashListener.onClick()
        }
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd(parent.tag + "___onAdClose", loadAd)
        val iSplashListener = parent.listener
        if (iSplashListener != null) {
            iSplashListener.onAdClose()
        }
        val iSplashListener2 = parent.listener
        if (iSplashListener2 != null) {
            iSplashListener2.onRewardVerify()
        }
    }

    override fun onAdExposure() {
        AdUtils.logWarnWithAd(parent.tag + "___onAdExposure", loadAd)
        val iSplashListener = parent.listener
        if (iSplashListener != null) {
            iSplashListener.onShow()
        }
    }

    override fun onAdFailed(error: StarsAdError?) {
        AdUtils.logWarnWithAd(parent.tag + "___onAdFailed___code=" + error?.getCode() + ",message=" + error?.getMsg(), loadAd)
        // A null error gives the code text "null" and a null message.
        parent.error = AdError(error?.getCode().toString(), error?.getMsg())
        // The error is stored first so the callback receiver can read it.
        val callback = parent.loadCallback
        if (callback != null) {
            val pair: Pair<Boolean, BaseAdLoader> = Pair.create(false, parent)
            callback.invoke(pair)
        }
    }

    override fun onAdSucceed() {
        // status is set before logging so the test-mode log shows it. It is 0 when there is no
        // splash ad.
        parent.status = parent.splashAd?.getECPM() ?: 0
        AdUtils.logWarnWithAd(parent.tag + "___onAdSucceed" + (if (AppConfig.getTestMode()) "___cpm=" + parent.status + "___" else ""), loadAd)
        // Success is reported whatever the status value, including 0.
        val callback = parent.loadCallback
        if (callback != null) {
            val pair: Pair<Boolean, BaseAdLoader> = Pair.create(true, parent)
            callback.invoke(pair)
        }
    }
}
