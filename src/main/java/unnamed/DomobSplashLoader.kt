/*
 * Loads and shows a splash ad through the DMAdSdk template API as one BaseAdLoader in a bidding
 * flow. loadSplash must run first: it stores the context and loadAd and sends load events to a
 * DomobSplashAdapter. show, the bidding notices and destroy2 all act on splashAd and do nothing
 * while it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobSplashLoader(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var logTag = "loadSplash___DM"

    var splashAd: DMTemplateAd? = null
    private var context: Context? = null

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(logTag + "___" + "isReady=${splashAd?.isReady}", loadAd)
        // The elvis binds tighter than &&, so this reads (isReady ?: false) && splashAd != null,
        // and a null ad gives false.
        return splashAd?.isReady ?: false && splashAd != null
    }

    override fun show() {
        // Nothing is shown while container is unset.
        container?.let { splashAd?.showSplashAd(it) }
    }

    override fun sendLossNotification(loss: BinddingData?) {
        splashAd?.biddingFailed(getBiddingPrice(loss), DMAdBiddingCode.UNKNOWN)
    }

    override fun sendWinNotification(win: BinddingData?, second: BinddingData?) {
        // The win notice carries the second bid's price, not the winner's.
        splashAd?.biddingSuccess(getBiddingPrice(second))
    }

    override fun destroy2() {
        splashAd?.destroy()
        splashAd = null
    }

    fun loadSplash(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException unless context is an Activity, so callers must pass
        // one.
        this.context = context as Activity
        this.loadAd = loadAd
        // The template is sized to the full screen in dp, and loadAd.appId is sent as the request
        // id.
        val dmAdConfig = DMAdConfig()
            .setRequestId(loadAd.appId)
            .setTemplateViewSize(AdUtils.getScreenWidthDp(context), AdUtils.getScreenHeightDp(context))
            .setCodeId(loadAd.codeId)
        DMAdSdk.getInstance().loadSplashAdTemplate(
            context,
            dmAdConfig, DomobSplashAdapter(this, loadAd)
        )
    }
}
