/*
 * Wraps a template interstitial ad from DMAdSdk behind the BaseAdLoader contract. load casts the
 * context to an Activity, stores the LoadAd and starts a template request whose listener receives
 * this adapter and the LoadAd. Readiness, showing, bidding results and teardown all act on
 * interactionAd, which load never assigns. Each of them is therefore false or a no-op until other
 * code sets it.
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

class DmInteractionAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    val adTag = "loadInterstitial___DM"

    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit

    var interactionAd: DMTemplateAd? = null

    private lateinit var hostActivity: Activity

    init {
        this.loadCallback = mLoadCallBack
    }

    override fun sendLossNotification(loadAd: BinddingData?) {
        interactionAd?.biddingFailed(getBiddingPrice(loadAd), DMAdBiddingCode.UNKNOWN)
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${adTag}___isReady=${interactionAd?.isReady}", loadAd)
        // False while interactionAd is null or the SDK reports it not ready.
        return interactionAd?.isReady == true && interactionAd != null
    }

    override fun show() {
        interactionAd?.showInteractionAd(activity)
    }


    fun load(context: Context, ad: LoadAd) {
        // Throws ClassCastException if context is not an Activity, so load must be given one.
        hostActivity = context as Activity
        this.loadAd = ad


        val dmConfig =
            DMAdConfig().setRequestId(ad.appId).setCodeId(ad.codeId)

        DMAdSdk.getInstance().loadInteractionAdTemplate(
            context, dmConfig, DomobTemplateAdListener2(this, ad)
        )
    }

    override fun sendWinNotification(loadAd: BinddingData?, binddingData: BinddingData?) {
        interactionAd?.biddingSuccess(getBiddingPrice(binddingData))
    }

    override fun destroy2() {
        interactionAd?.destroy()
        interactionAd = null
    }

}
