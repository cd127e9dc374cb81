/*
 * Loads a JADSplash sized to the screen and shows it by adding splashView to the inherited
 * container. load needs an Activity context and starts the request with SplashListener2 as the
 * listener, and splashView is not assigned in this file. The bid notifications are empty, and
 * destroy2 clears both the ad and the view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.jd.ad.sdk.dl.model.JADSlot
import com.jd.ad.sdk.splash.JADSplash
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class JdSplashAd(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadSplash___JD"
    var splashAd: JADSplash? = null
    var splashView: View? = null

    override fun isAdReady(): Boolean {
        // Reports ready unconditionally, without checking splashAd or splashView.
        return true
    }

    override fun show() {
        container?.addView(splashView)
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.activity = context as Activity
        this.loadAd = loadAd
        val slot: JADSlot = JADSlot.Builder().setSlotID(loadAd.codeId) //广告位ID
            .setSize(
                AdUtils.getScreenWidthDp(context),
                AdUtils.getScreenHeightDp(context)
            ) //开屏的尺寸
            .setTolerateTime(3.5f) //开屏Ad超时时间
            .setSkipTime(5).setSkipButtonHidden(false).build()
        splashAd = JADSplash(context, slot)
        // The listener is attached by loadAd before preloadAd is called.
        splashAd?.loadAd(SplashListener2(this, loadAd))
        splashAd?.preloadAd()
    }

    /**
     * Win and loss reports are not forwarded to the SDK.
     */
    override fun sendWinNotification(
        winBinddingData: BinddingData?,
        highBinddingData: BinddingData?
    ) {

    }

    override fun sendLossNotification(binddingData: BinddingData?) {

    }

    override fun destroy2() {
        splashAd?.destroy()
        splashAd = null
        splashView = null
    }
}
