/*
 * Loads a TapTap interstitial ad sized to the screen and lets TapInterstitialLoadListener receive
 * the result. The companion's setInterstitialAd stores the ad that show, isAdReady and destroy2
 * all read. Until an ad is stored, nothing can be shown and the loader reads as not ready. Both
 * bidding notices do nothing.
 */
package unnamed

import android.content.Context
import android.util.Pair

import com.tapsdk.tapad.AdRequest
import com.tapsdk.tapad.TapAdManager
import com.tapsdk.tapad.TapAdNative
import com.tapsdk.tapad.TapInterstitialAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class TapTapInterstitialLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    private var context: Context? = null
    private var tapAdNative: TapAdNative? = null
    private var interstitialAd: TapInterstitialAd? = null
    private var logTag: String? = "loadInterstitial___TapTap"

    init {
        loadCallback = mLoadCallBack
    }

    fun startLoad(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        tapAdNative = TapAdManager.get().createAdNative(context)
        tapAdNative?.loadInterstitialAd(
            AdRequest.Builder().withSpaceId((loadAd.codeId ?: "0").toLong())
                .withExpressViewAcceptedSize(AdUtils.getScreenWidth(context), context.resources.displayMetrics.heightPixels)
                .build(),
            TapInterstitialLoadListener(this, loadAd)
        )
    }

    override fun show() {
        // Nothing is shown when the loader has no activity.
        activity?.let { activity ->
            interstitialAd?.show(activity)
        }
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${interstitialAd?.isValid}", loadAd)
        // Ready only when an ad is stored and reports isValid as true; a null isValid counts as
        // not ready.
        return interstitialAd?.isValid == true && interstitialAd != null
    }

    override fun destroy2() {
        // Clearing the reference keeps isAdReady false until a new ad is stored.
        interstitialAd?.dispose()
        interstitialAd = null
    }

    override fun sendWinNotification(loseBiddingData: BinddingData?, winBiddingData: BinddingData?) {}

    override fun sendLossNotification(winBiddingData: BinddingData?) {}

    companion object {
        @JvmStatic
        fun getInterstitialAd(loader: TapTapInterstitialLoader): TapInterstitialAd? {
            return loader.interstitialAd
        }

        @JvmStatic
        fun getLogTag(loader: TapTapInterstitialLoader): String? {
            return loader.logTag
        }

        @JvmStatic
        fun setInterstitialAd(loader: TapTapInterstitialLoader, mAd: TapInterstitialAd?) {
            loader.interstitialAd = mAd
        }
    }
}
