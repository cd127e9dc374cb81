/*
 * Loads a CSJ splash ad and places it on screen through the BaseAdLoader contract. load records
 * the request, picks a log tag by ad source, builds a slot sized to the screen and starts a load
 * with CsjSplashLoadListener, which receives this loader and the request. isAdReady only checks
 * that ad is non-null, and nothing in this class assigns ad. show attaches the interaction
 * listener and swaps the splash view into container. destroy2 releases the mediation manager and
 * drops both SDK references.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjSplash(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var ad: CSJSplashAd? = null
    var context: Context? = null
    var tag = "loadSplash___Csj"
    var adNative: TTAdNative? = null

    override fun isAdReady(): Boolean {
        return ad != null
    }

    override fun show() {
        // The interaction listener is attached at show time, so click and close events route
        // through CsjSplashAdListener only after show.
        ad?.setSplashAdListener(CsjSplashAdListener(this))
        ad?.getSplashView()?.let {
            // Clearing the container first keeps a repeated show from stacking splash views; with
            // a null container nothing is added.
            container?.removeAllViews()
            container?.addView(it)
        }
    }

    override fun sendWinNotification(winData: BinddingData?, loseData: BinddingData?) {
    }

    override fun sendLossNotification(data: BinddingData?) {
    }

    fun load(
        context: Context,
        loadAd: LoadAd
    ) {
        this.loadAd = loadAd
        this.context = context
        // A GroMore source gives the tag "loadSplash_gromore"; any other source keeps
        // "loadSplash___Csj", so logs tell the two paths apart.
        tag = if(this.loadAd?.adSource?.code.orEmpty() == SdkEnum.TYPE_CSJ_GroMore.code) "loadSplash_gromore" else "loadSplash___Csj"
        // Image size uses getScreenWidth and the display height, in pixels. Express size is the
        // screen in dp.
        adNative = TTAdSdk.getAdManager().createAdNative(context)
        //创建广告请求参数AdSlot
            val adSlot = AdSlot.Builder()
                .setCodeId(loadAd.codeId)
                .setImageAcceptedSize(
                    getScreenWidth(context),
                    context.resources.displayMetrics.heightPixels 
                )
                .setExpressViewAcceptedSize(
                    AdUtils.getScreenWidthDp(context),
                    AdUtils.getScreenHeightDp(context)
                )
                .build()

        // The last argument is the load timeout; results reach this loader only through
        // CsjSplashLoadListener.
        adNative?.loadSplashAd(adSlot, CsjSplashLoadListener(this, loadAd), 4000)
    }

    override fun destroy2() {
        // The mediation manager is destroyed while ad is still referenced, before the field is
        // cleared.
        ad?.mediationManager?.destroy()
        ad = null
        adNative = null
    }
}
