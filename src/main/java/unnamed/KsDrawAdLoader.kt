/*
 * Loads draw ads through the Kuaishou load manager and reports bidding outcomes back to them. load
 * keeps the context and the LoadAd, builds a scene from codeId and loadCount, and hands the
 * results to KsDrawAdLoadListener, which receives this loader. The win and loss notices act on
 * every ad in drawAds; when drawAds is null, nothing is sent.
 */
package unnamed

import android.annotation.SuppressLint
import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsDrawAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsDrawAdLoader(mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader>, Unit>) : BaseAdLoader() {
    val loadCallback: Function1<Pair<Boolean, BaseAdLoader>, Unit> = mLoadCallBack
    val loadTag: String = "loadNativeAd___Ks"

    var drawAds: MutableList<KsDrawAd>? = null

    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {

    }

    @SuppressLint("SuspiciousIndentation")
    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd

        this.context = context
        val ksSplashSdkInstance = KsAdSDK.getLoadManager()
        // A missing codeId becomes 0 and a missing loadCount requests 1 ad; a codeId that is not
        // numeric makes toLong throw.
        val scene = KsScene.Builder(loadAd.codeId?.toLong()?:0)
            .adNum(loadAd.loadCount?:1)
            .build()
        ksSplashSdkInstance.loadDrawAd(scene, KsDrawAdLoadListener(this,loadAd,context))
    }

    override fun sendWinNotification(winData: BinddingData?, lossData: BinddingData?) {
        drawAds?.forEach {
            it?.setBidEcpm(getBiddingPrice(winData), getBiddingPrice(lossData))
        }
    }

    private var context: Context? = null

    override fun sendLossNotification(losData: BinddingData?) {
        val adExposureFailedReason = AdExposureFailedReason()
        adExposureFailedReason.winEcpm = (getBiddingPrice(losData))
        // adnType is 1 when the winning bid came from the same SDK and 2 otherwise. Only in the
        // second case is adnName set from the winner's source, and any unmatched source, including
        // a null one, is named other.
        if (losData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            adExposureFailedReason.adnType = 1
        } else {
            adExposureFailedReason.adnType = 2
            when (losData?.mAdLoad?.adSource?.code) {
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
        drawAds?.forEach {
            it?.reportAdExposureFailed(2, adExposureFailedReason)
        }

    }

    override fun destroy2() {
        // Clears the base class's nativeAdViews list and leaves drawAds as it is.
        nativeAdViews.clear()
    }
}
