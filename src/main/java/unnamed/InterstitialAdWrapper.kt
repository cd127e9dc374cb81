/*
 * Loads one interstitial through the KsAdSDK load manager and reports on loadCallback. An error
 * stores an AdError and reports false, and an empty result reports false with the ErrorCodeEnum
 * 30004 text. Otherwise the first ad becomes interstitialAd with its ecpm as status. show attaches
 * InterstitialAdListener6 and plays the ad on activity, and the bidding notices go to the same ad.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsVideoPlayConfig
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Kuaishou interstitial loader; the load result goes to loadCallback, the show events through
 * InterstitialAdListener6.
 */
class InterstitialAdWrapper(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag = "loadInterstitial___Ks"
    var interstitialAd: KsInterstitialAd? = null

    override fun isAdReady(): Boolean {
        // Ready only means that an ad was loaded; nothing else about it is checked.
        return interstitialAd != null
    }

    /**
     * When activity or its configuration is null, the orientation falls back to portrait, so
     * showLandscape gets false.
     */
    override fun show() {
        // Landscape playback only when the activity reports landscape.
        val orientation = activity?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        val config = KsVideoPlayConfig.Builder().showLandscape(orientation == Configuration.ORIENTATION_LANDSCAPE).build()
        // The interaction listener is attached on every show call, just before playback.
        interstitialAd?.setAdInteractionListener(InterstitialAdListener6(this))
        interstitialAd?.showInterstitialAd(activity, config)
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        // The loss reason comes from KsSplashAdWrapper.lossReason for the bid passed in, next to
        // the literal 2.
        interstitialAd?.reportAdExposureFailed(2, KsSplashAdWrapper.lossReason(mAdLoad))
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        // Both bids' prices go to setBidEcpm, with mLoadSuccessId's price first.
        interstitialAd?.setBidEcpm(getBiddingPrice(mLoadSuccessId), getBiddingPrice(mParams))
    }

    override fun destroy2() {
        // interstitialAd is dropped without any SDK destroy call.
        interstitialAd = null
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // A missing codeId becomes 0. A non-numeric codeId throws NumberFormatException.
        val scene = KsScene.Builder((loadAd.codeId ?: "0").toLong()).build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, object : KsLoadManager.InterstitialAdListener {
            override fun onError(code: Int, msg: String?) {
                AdUtils.logWarnWithAd("${tag}___onError___code=$code,message=$msg", loadAd)
                error = AdError(code.toString(), msg)
                // Plain this would be the anonymous listener here, so the Pair needs
                // this@InterstitialAdWrapper.
                loadCallback?.invoke(Pair.create(false, this@InterstitialAdWrapper))
            }

            // The request count is only logged.
            override fun onRequestResult(adNumber: Int) {
                AdUtils.logWarnWithAd("${tag}___onRequestResult___$adNumber", loadAd)
            }

            override fun onInterstitialAdLoad(ads: MutableList<KsInterstitialAd>?) {
                // Only the first ad is kept. A null or empty list leaves interstitialAd null and
                // takes the failure branch.
                interstitialAd = ads?.firstOrNull()
                if (interstitialAd == null) {
                    error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onInterstitialAdLoad___" + ErrorCodeEnum.get(30004)?.content)
                    AdUtils.logWarnWithAd("${tag}___onInterstitialAdLoad___暂无广告填充", loadAd)
                    loadCallback?.invoke(Pair.create(false, this@InterstitialAdWrapper))
                } else {
                    AdUtils.logWarnWithAd("${tag}___onInterstitialAdLoad", loadAd)
                    status = interstitialAd?.ecpm ?: 0
                    loadCallback?.invoke(Pair.create(true, this@InterstitialAdWrapper))
                }
            }
        })
    }
}
