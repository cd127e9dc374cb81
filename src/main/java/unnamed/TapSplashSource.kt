/*
 * Loads a splash ad and shows it into the loader's container. load must run first: it creates the
 * native ad object and sends a request sized to the screen, with a load listener that receives
 * this source. splashAd is private, so outside code reaches it only through the companion getter
 * and setter. isAdReady checks that the ad is valid, and show renders it only when both the
 * container and the ad exist. Bid win and loss notices are ignored.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapSplashAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TapSplashSource constructor(
    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {

    private val logTag: String = "loadSplash___TapTap"
    private lateinit var context: Context
    private var adNative: TapAdNative? = null
    private var splashAd: TapSplashAd? = null

    override fun sendWinNotification(bidBindDataModel: BinddingData?, bindData: BinddingData?) {}

    override fun sendLossNotification(bindData: BinddingData?) {}

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${splashAd?.isValid}", loadAd)
        return splashAd?.isValid == true && splashAd != null
    }

    override fun show() {
        container?.let { containerView ->
            splashAd?.show(containerView)
        }
    }

    fun load(activity: Context, loadAd: LoadAd) {
        context = activity
        this@TapSplashSource.loadAd = loadAd
        adNative = TapAdManager.get().createAdNative(activity)
        // A null codeId becomes 0, and a codeId that is not a number throws NumberFormatException.
        val adRequest: AdRequest =
            AdRequest.Builder().withSpaceId((loadAd.codeId ?: "0").toLong()).withExpressViewAcceptedSize(
                AdUtils.getScreenWidth(activity),
                activity.resources.displayMetrics.heightPixels
            ).build()
        adNative?.loadSplashAd(adRequest, TapSplashLoadListener(this, loadAd))
    }

    override fun destroy2() {
        // Only splashAd is disposed and cleared; adNative is kept.
        splashAd?.dispose()
        splashAd = null
    }

    companion object {
        @JvmStatic
        fun getSplashAd(source: TapSplashSource): TapSplashAd? = source.splashAd

        @JvmStatic
        fun getLogTag(source: TapSplashSource): String = source.logTag

        @JvmStatic
        fun setSplashAd(source: TapSplashSource, ad: TapSplashAd?) {
            source.splashAd = ad
        }
    }
}
