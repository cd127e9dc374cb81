/*
 * Wraps an Adgain splash ad as a BaseAdLoader. loadAd2 builds a full-screen request from
 * loadAd.codeId, creates the SplashAd with an AdgainSplashListener bound to this loader, and
 * starts the load. show, the readiness check and both bidding notices act on the stored splashAd
 * and do nothing while it is null, so loadAd2 must run first and destroy2 ends the cycle.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.adgain.sdk.api.AdRequest
import com.adgain.sdk.api.SplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class AdgainSplashAd(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {

    var tag = "loadSplash___Adgain"
    var splashAd: SplashAd? = null
    private lateinit var context: Context
    var loadCallback = mLoadCallBack

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(tag + "___isReady=" + (splashAd?.isReady ?: false), loadAd)
        // Elvis binds tighter than &&, so this is false whenever splashAd is null and otherwise
        // equals the ad's own isReady.
        return splashAd?.isReady ?: false && splashAd != null
    }

    override fun show() {
        splashAd?.showAd(container)
    }

    fun loadAd2(context: Context, loadAd: LoadAd) {
        // loadAd is set first so every callback logs against it.
        this.loadAd = loadAd
        this.context = context
        val adRequest = AdRequest.Builder()
            .setCodeId(loadAd.codeId)
            .setWidth(AdUtils.getScreenWidth(context))
            .setHeight(context.resources.displayMetrics.heightPixels)
            .setExtOption(hashMapOf<String, Any>())
            .build()

        splashAd = SplashAd(adRequest, AdgainSplashListener(this, loadAd), 5000)
        splashAd?.loadAd()
    }

    override fun sendLossNotification(biddingData: BinddingData?) {
        val params: MutableMap<String, Any> = HashMap()
        params["winPrice"] = getBiddingPrice(biddingData)
        // The mediation label is a fixed string, so only the price depends on the bidding data.
        params["thirdMediation"] = "Sample_Mediation"
        splashAd?.sendLossNotification(params)
    }

    override fun sendWinNotification(winBidding: BinddingData?, biddingData: BinddingData?) {
        val params: MutableMap<String, Any> = HashMap()
        params["expectCostPrice"] = getBiddingPrice(winBidding)
        params["highestLossPrice"] = getBiddingPrice(biddingData)
        params["thirdMediation"] = "Sample_Mediation"
        splashAd?.sendWinNotification(params)
    }

    override fun destroy2() {
        splashAd?.destroyAd()
        // Clearing the reference makes isAdReady false and turns later show and notice calls into
        // no-ops.
        splashAd = null
    }
}
