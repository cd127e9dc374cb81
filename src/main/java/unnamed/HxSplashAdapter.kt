/*
 * Adapts a HX splash ad to BaseAdLoader. load builds an always-muted request for the slot in
 * ad.codeId, attaches a listener that receives this adapter and the LoadAd, and starts loading.
 * show draws into the inherited container, and bidding results are reported to the SDK ad with
 * prices from getBiddingPrice.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.huanxiao.sdk.api.splash.HXSplashAd
import com.huanxiao.sdk.api.splash.HXSplashAdRequest
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class HxSplashAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var splashAd: HXSplashAd? = null
    val adTag = "loadSplash___HX"
    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit
    private lateinit var context: Context

    init {
        loadCallback = mLoadCallBack
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${adTag}___isReady=${splashAd?.isReady}", loadAd)
        return splashAd?.isReady == true && splashAd != null
    }

    override fun show() {
        // With no container set, show does nothing and the ad is not displayed.
        val group: ViewGroup? = container
        if (group != null) {
            splashAd?.showAd(group)
        }
    }

    fun load(context: Context, ad: LoadAd) {
        this.context = context
        this.loadAd = ad
        val builder = HXSplashAdRequest.Builder()
        builder.setSlotId(ad.codeId).setMute(true)
        val adRequest: HXSplashAdRequest = builder.build()
        splashAd = HXSplashAd(context, adRequest, HxSplashListener(this, ad))
        splashAd?.loadAd()
    }

    override fun sendLossNotification(loadAd: BinddingData?) {
        splashAd?.loss(getBiddingPrice(loadAd))
    }

    override fun sendWinNotification(loadAd: BinddingData?, binddingData: BinddingData?) {
        splashAd?.win(getBiddingPrice(binddingData))
    }

    override fun destroy2() {
        // Clearing the reference after destroy makes isAdReady return false and turns later show
        // or bid calls into no-ops.
        splashAd?.destroy()
        splashAd = null
    }
}
