/*
 * Loads one Kuaishou native feed ad and shows it as a splash, interstitial or banner view through
 * a KsAdRenderer. load stores the context and the LoadAd and passes this loader to
 * NativeFeedLoadListener. show relies on nativeAd, loader and the prepared views being set before
 * it runs: it picks the view that matches loadAd's targetPositionType and hands it to the renderer
 * with the activity and container. Bidding results are reported to nativeAd. destroy2 drops
 * nativeAd and the views, after which isAdReady returns false.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair
import android.view.View
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsNativeAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsFeedNativeAd(mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader>, Unit>) : BaseAdLoader() {
    val loadCallback: Function1<Pair<Boolean, BaseAdLoader>, Unit> = mLoadCallBack
    val loadTag: String = "loadFeedAd___CustomAd___Ks"

    override fun isAdReady(): Boolean {
        return nativeAd != null
    }

    override fun destroy2() {
        nativeAd = null
        interactionView = null
        splashView = null
        bannerView = null
    }

    override fun show() {
        // Does nothing unless both activity and loader are set. An unknown position type still
        // calls showAdView, with a null view and the raw type as key, or 0 when loadAd is null.
        activity?.let { activity ->
            loader?.let { ksSplashLoader ->
                val key = loadAd?.targetPositionType ?: 0
                // Pick the prepared view that matches the target position type
                val ksResponseView = when (loadAd?.targetPositionType) {
                    PostionEnum.TYPE_splash.code -> splashView
                    PostionEnum.TYPE_interaction.code -> interactionView
                    PostionEnum.TYPE_banner.code -> bannerView
                    else -> {
                        null
                    }
                }
                ksSplashLoader.showAdView(activity, key, ksResponseView, container)
            }
        }
    }

    var loader: KsAdRenderer? = null
    var splashView: SplashAdView? = null
    var interactionView: View? = null
    var bannerView: View? = null
    var nativeAd: KsNativeAd? = null

    private var context: Context? = null

    override fun sendLossNotification(data: BinddingData?) {
        val adExposureFailedReason = AdExposureFailedReason()
        adExposureFailedReason.winEcpm = (getBiddingPrice(data))
        // A winner from this SDK gives adnType 1. Any other winner, or a null source, gives
        // adnType 2, with adnName chosen by the winner's source code.
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            adExposureFailedReason.adnType = 1
        } else {
            adExposureFailedReason.adnType = 2
            when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    adExposureFailedReason.adnName = "chuanshanjia"
                }

                SdkEnum.TYPE_GDT.code -> {
                    adExposureFailedReason.adnName = "guangdiantong"
                }

                SdkEnum.TYPE_BD.code -> {
                    adExposureFailedReason.adnName = "baidu"
                }

                else -> {
                    adExposureFailedReason.adnName = "other"
                }

            }
        }
        nativeAd?.reportAdExposureFailed(2, adExposureFailedReason)

    }


    override fun sendWinNotification(winData: BinddingData?, lossData: BinddingData?) {
        // Passes the winner's price first and the loser's price second; a null nativeAd skips the
        // notice.
        nativeAd?.setBidEcpm(getBiddingPrice(winData), getBiddingPrice(lossData))

    }

    @SuppressLint("SuspiciousIndentation")
    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd

        val ksSplashSdkInstance = KsAdSDK.getLoadManager()
        // A missing codeId becomes 0, and a missing loadCount asks for 1 ad.
        val scene = KsScene.Builder(loadAd.codeId?.toLong()?:0)
            .adNum(loadAd.loadCount?:1)
            .build()
        ksSplashSdkInstance.loadNativeAd(scene, NativeFeedLoadListener(this,loadAd,context))
    }
}
