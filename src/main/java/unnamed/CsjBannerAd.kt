/*
 * Loads a banner express ad through TTAdSdk and later shows it in the base class's container.
 * loadBanner stores loadAd and the Activity, then starts the request with a
 * CsjNativeExpressListener. isAdReady reports true only while bannerAd is non-null, and destroy2
 * clears it. show needs loadActivity, so it must run after loadBanner.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjBannerAd(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit) = mLoadCallBack
    var logTag = "loadBanner___Csj"

    var bannerAd: TTNativeExpressAd? = null

    var loadActivity: Activity? = null

    override fun isAdReady(): Boolean {
        return bannerAd != null
    }

    override fun show() {
        // Listeners are attached before render() so render and dislike events reach them. The
        // rendered view then replaces whatever views the container held.
        bannerAd?.setExpressInteractionListener(ExpressAdListener(this))
        bannerAd?.setDislikeCallback(loadActivity, DislikeCallback(this))
        bannerAd?.render()
        val expressAdView = bannerAd?.expressAdView
        container?.removeAllViews()
        container?.addView(expressAdView)
    }

    override fun sendLossNotification(winBiddingData: BinddingData?) {}
    override fun sendWinNotification(
        loseBiddingData: BinddingData?,
        winBiddingData: BinddingData?
    ) {}

    fun loadBanner(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // Throws ClassCastException when the context is not an Activity, before any request is
        // made.
        loadActivity = context as Activity
        val ttAdNative = TTAdSdk.getAdManager().createAdNative(loadActivity)
        // The accepted width is in dp: pixel width divided by density, for example 1080 / 3.0 =
        // 360. The height is passed as 0f.
        val adSlot = AdSlot.Builder()
            .setCodeId(loadAd.codeId)
            .setSupportDeepLink(true)
            .setExpressViewAcceptedSize(AdUtils.getScreenWidth(context) / context.resources.displayMetrics.density, 0f)
            .setAdLoadType(TTAdLoadType.PRELOAD)
            .build()
        ttAdNative.loadBannerExpressAd(
            adSlot,
            CsjNativeExpressListener(this, loadAd)
        )
    }

    override fun destroy2() {
        // Nulling the field after destroy() makes isAdReady return false.
        bannerAd?.destroy()
        bannerAd = null
    }
}
