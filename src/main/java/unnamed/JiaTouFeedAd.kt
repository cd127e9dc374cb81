/*
 * Requests one feed ad from AdvistaSdk. The slot, mute and shake settings come from loadAd, and
 * setLoadTimeOut gets 5000. isAdReady is always true and show does nothing, so the ad is displayed
 * from outside. destroy2 closes the template ad through its controller proxy and clears the held
 * ad and view.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.sdk.AdLoadParams
import com.jiaads.advista.sdk.AdvistaSdk
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * JiaTou (AdVista) feed; the ad's view is handed over through nativeAdViews, and its events and
 * load result arrive through FeedAdEventForwarder.
 */
class JiaTouFeedAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var templateAd: TemplateAd? = null
    var adView: View? = null
    var logTag = "loadFeedAd___AdVista"

    /**
     * Bidding results are ignored for this source in both directions.
     */
    override fun sendWinNotification(adWinInfo: BinddingData?, adLossInfo: BinddingData?) {
    }

    override fun sendLossNotification(adLossInfo: BinddingData?) {
    }

    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {
    }

    fun loadFeedAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException; it is also kept
        // as activity for the request.
        activity = context as Activity
        this.loadAd = loadAd
        // The ad is muted only when videoMuted is 1.
        val adLoadParams = AdLoadParams.Builder()
            .setSposId(loadAd.codeId)
            .setMute(loadAd.videoMuted == 1)
            .setShakeButton(loadAd.enableShake).setLoadTimeOut(5000)
            .build()
        AdvistaSdk.getInstance().loadFeedAd(activity, adLoadParams, FeedAdEventForwarder(this, loadAd))
    }

    override fun destroy2() {
        // A null templateAd or a null proxy skips the close, and the ad and view are cleared
        // either way.
        templateAd?.adControllerProxy?.closeAd()
        templateAd = null
        adView = null
    }
}
