/*
 * Relays JD splash callbacks to the JdSplashAd adapter. A load success only records the price into
 * status, and success reaches loadCallback after rendering, with the view stored. Load and render
 * failures both record an AdError and report failure; a render failure also tells the listener
 * that showing failed. Closing removes the splash view and then fires both the close and
 * reward-verify events.
 */
package unnamed

import android.util.Pair
import android.view.View
import com.jd.ad.sdk.splash.JADSplashListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class SplashListener2(val adapter: JdSplashAd, val loadAd: LoadAd) : JADSplashListener {
    override fun onClick() {
        logWarnWithAd(adapter.logTag+"___onClick" ,loadAd)
        adapter.listener?.onClick()
    }

    override fun onClose() {
        logWarnWithAd(adapter.logTag+"___onClose" ,loadAd)
        // The view is removed before the listener hears of the close.
        adapter.splashAd?.removeSplashView()
        adapter.listener?.onAdClose()
        // The reward-verify event fires on every close.
        adapter.listener?.onRewardVerify()
    }

    override fun onExposure() {
        logWarnWithAd(adapter.logTag+"___onExposure" ,loadAd)
        adapter.listener?.onShow()
    }

    override fun onLoadFailure(errorCode: Int, errorMessage: String?) {
        logWarnWithAd(adapter.logTag+"___onAdFailed___code=${errorCode},message=${errorMessage}",loadAd)
        adapter.error = AdError(
                errorCode.toString(),
                errorMessage,
            )
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onLoadSuccess() {
        logWarnWithAd(adapter.logTag + "___onAdSucceed",loadAd)
        // The price from the JAD extra is stored in status; a missing extra or price gives 0.
        adapter.status = adapter.splashAd?.getJADExtra()?.getPrice() ?: 0
    }

    override fun onRenderFailure(errorCode: Int, errorMessage: String?) {
        logWarnWithAd(adapter.logTag+"___onRenderFailure___code=${errorCode},msg=${errorMessage}",loadAd)
        // The show failure reaches the listener before the load failure reaches loadCallback.
        adapter.listener?.onShowFail("onRenderFailure___code=${errorCode},msg=${errorMessage}")
        adapter.error = AdError(
                errorCode.toString(),
                errorMessage,
            )
        adapter.loadCallback?.invoke(Pair.create(false, adapter))
    }

    override fun onRenderSuccess(view: View?) {
        // The view is stored before the callback so a success handler can read splashView.
        adapter.splashView = view
        adapter.loadCallback?.invoke(Pair.create(true, adapter))
    }
}
