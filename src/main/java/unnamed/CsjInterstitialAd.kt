/*
 * Loads and shows a full-screen video interstitial through TTAdSdk. load() keeps the LoadAd and
 * Activity, builds an AdSlot with orientation and mediation options, and hands the result to
 * CsjFullScreenAdListener, which reports back through loadCallback. isAdReady() only checks that
 * fullScreenAd is set, so readiness follows from whatever assigns that field. The bidding
 * notifications have empty bodies.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjInterstitialAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var fullScreenAd: TTFullScreenVideoAd? = null
    var loadActivity: Activity? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadInterstitial___Csj"

    override fun isAdReady() = (fullScreenAd != null)

    override fun show() {
        fullScreenAd?.showFullScreenVideoAd(activity)
        fullScreenAd?.setFullScreenVideoAdInteractionListener(FullScreenVideoListener(this))
    }

    fun load(
        context: Context,
        loadAd: LoadAd,
    ) {
        this.loadAd = loadAd
        // The context must be an Activity, or this cast throws ClassCastException before any
        // request is made.
        this.loadActivity = context as Activity
        val orientation = context.resources?.configuration?.orientation
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(loadActivity)
        // A null source code becomes "" before the comparison, so a LoadAd without a source gets
        // the plain Csj tag.
        logTag =
            if (this.loadAd?.adSource?.code ?: "" == SdkEnum.TYPE_CSJ_GroMore.code) {
                "loadInterstitial_gromore"
            } else {
                "loadInterstitial___Csj"
            }
        // The slot sends orientation 2 for landscape and 1 otherwise, mutes only when videoMuted
        // is exactly 1, and fixes volume at 0.7.
        mTTAdNative.loadFullScreenVideoAd(
            AdSlot.Builder()
                .setCodeId(loadAd.codeId)
                .setOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 2 else 1)
                .setMediationAdSlot(
                    MediationAdSlot.Builder()
                        .setExtraObject("show_adn_load_error_detail", true)
                        .setMuted(loadAd.videoMuted == 1)
                        .setVolume(0.7f)
                        .setBidNotify(true)
                        .build(),
                )
                .build(),
            CsjFullScreenAdListener(this, loadAd),
        )
    }

    /**
     * Only drops the reference, after which isAdReady() returns false.
     */
    override fun destroy2() {
        fullScreenAd = null
    }

    override fun sendWinNotification(
        highData: BinddingData?,
        lowData: BinddingData?,
    ) {
    }

    override fun sendLossNotification(highData: BinddingData?) {
    }
}
