/*
 * Loads a Kuaishou splash ad for a LoadAd and places its view into container when shown. load
 * stores loadAd and context, builds a KsScene from codeId and passes KsSplashAdListener to the SDK
 * load manager. isAdReady, show, the bidding notices and destroy2 all act on ksSplashAd and do
 * nothing while it is null. lossReason is shared through the companion so other code can build the
 * same Kuaishou loss report.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Kuaishou splash loader; KsSplashAdListener reports the load, SplashAdListener7 the show events.
 */
class KsSplashAdWrapper(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag = "loadSplash___Ks"
    var ksSplashAd: KsSplashScreenAd? = null
    private var context: Context? = null

    /**
     * Ready only means ksSplashAd is set; no further validity check is made.
     */
    override fun isAdReady(): Boolean {
        return ksSplashAd != null
    }

    /**
     * Returns early, leaving container untouched, when ksSplashAd is null or yields no view.
     */
    override fun show() {
        // The splash view replaces whatever the container held.
        val view = ksSplashAd?.getView(activity ?: context, SplashAdListener7(this)) ?: return
        container?.removeAllViews()
        container?.addView(view)
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        // Passes the fixed code 2 together with the reason built by lossReason.
        ksSplashAd?.reportAdExposureFailed(2, lossReason(mAdLoad))
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        // Passes the price of mLoadSuccessId first and the price of mParams second.
        ksSplashAd?.setBidEcpm(getBiddingPrice(mLoadSuccessId), getBiddingPrice(mParams))
    }

    override fun destroy2() {
        // Only drops the reference and makes no SDK destroy call; isAdReady then returns false.
        ksSplashAd = null
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // Kept as the fallback for show when activity is null.
        this.context = context
        // A missing codeId becomes 0. A non-numeric codeId throws NumberFormatException.
        val scene = KsScene.Builder((loadAd.codeId ?: "0").toLong()).build()
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, KsSplashAdListener(this, loadAd))
    }

    companion object {
        /** The loss reason Kuaishou takes: the winning price, and adnType 1 for a Kuaishou winner, else 2 with its name. */
        fun lossReason(winner: BinddingData?): AdExposureFailedReason = AdExposureFailedReason().apply {
            winEcpm = getBiddingPrice(winner)
            // Example: a GDT winner priced 300 gives winEcpm 300, adnType 2 and adnName
            // "guangdiantong"; a null winner gives adnType 2 and "other".
            if (winner?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
                adnType = 1
            } else {
                adnType = 2
                adnName = when (winner?.mAdLoad?.adSource?.code) {
                    SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "chuanshanjia"
                    SdkEnum.TYPE_GDT.code -> "guangdiantong"
                    SdkEnum.TYPE_BD.code -> "baidu"
                    else -> "other"
                }
            }
        }
    }
}
