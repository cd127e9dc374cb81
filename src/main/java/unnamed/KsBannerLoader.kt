/*
 * Loads, shows and reports bidding results for one banner ad on top of BaseAdLoader. loadBanner
 * stores the request and activity, then starts the load with a BannerLoadListener, which fills
 * banner and calls loadCallback. show needs that banner plus the stored activity and container.
 * Win and loss notifications pass bidding prices to the loaded banner, and destroy2 drops it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsBannerAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.model.AdExposureFailedReason
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KsBannerLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {

    var banner: KsBannerAd? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag = "loadBanner___Ks"

    /**
     * Ready means only that a banner is loaded and has not been cleared by destroy2.
     */
    override fun isAdReady(): Boolean {
        return banner != null
    }

    override fun show() {
        val ksAdVideoPlayConfig = KsAdVideoPlayConfig.Builder()
            .videoSoundEnable(loadAd?.videoMuted != 1)
            .build()
        val ksView = banner?.getView(activity, BannerAdListener4(this), ksAdVideoPlayConfig)
        // Clearing first keeps a single ad view in the container when show runs again.
        container?.removeAllViews()
        container?.addView(ksView)
    }



    override fun sendLossNotification(data: BinddingData?) {
        val reason = AdExposureFailedReason()
        reason.winEcpm = getBiddingPrice(data)
        // Sources with the KS code get adnType 1 and no name. Any other source gets adnType 2 and
        // a name chosen by its SdkEnum code.
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_KS.code) {
            reason.adnType = 1
        } else {
            reason.adnType = 2
            when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> {
                    reason.adnName = "chuanshanjia"
                }

                SdkEnum.TYPE_GDT.code -> {
                    reason.adnName = "guangdiantong"
                }

                SdkEnum.TYPE_BD.code -> {
                    reason.adnName = "baidu"

                }

                else -> {
                    reason.adnName = "other"
                }
            }

        }
        banner?.reportAdExposureFailed(2, reason)
    }

    fun loadBanner(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // context must be an Activity, since any other Context makes this cast throw.
        this.activity = context as Activity
        // A null codeId gives a scene id of 0.
        val scene = KsScene.Builder(loadAd.codeId?.toLong() ?: 0).build()
        KsAdSDK.getLoadManager().loadBannerAd(scene, BannerLoadListener(this, loadAd))
    }

    override fun sendWinNotification(data: BinddingData?, otherData: BinddingData?) {
        banner?.setBidEcpm(
            getBiddingPrice(data),
            getBiddingPrice(otherData)
        )
    }

    override fun destroy2() {
        banner = null
    }
}
