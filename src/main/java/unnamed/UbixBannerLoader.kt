/*
 * Loads a UBiX banner for one request and places it into the container on show. loadAd creates a
 * banner manager and passes it the host activity, the code id, the requested width and a
 * BannerAdCallback2 tied to this loader and the request, then starts loading. isAdReady reflects
 * the manager's validity. Bid results are reported back through winNotice and lossNotice, and
 * destroy2 releases the manager.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdSize
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.banner.UBiXBannerManager
import com.ubix.ssp.open.manager.UBiXAdManager

class UbixBannerLoader(val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var tag = "loadBanner___UBiX"
    private var hostActivity: Activity? = null
    var bannerManager: UBiXBannerManager? = null

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${bannerManager?.isValid}", loadAd)
        return bannerManager?.isValid == true && bannerManager != null
    }

    override fun show() {
        container?.let {
            // Clearing the container first leaves the banner as its only child; with no container
            // set, nothing is shown.
            it.removeAllViews()
            it.addView(bannerManager?.bannerView)
        }
    }

    fun loadAd(mContext: Context, mAdLoad: LoadAd) {
        hostActivity = mContext as Activity
        loadAd = mAdLoad
        //Banner
        bannerManager = UBiXAdManager.createBannerAd()
        // A null width in the request becomes 0.
        bannerManager?.loadBannerAd(hostActivity, mAdLoad.codeId, AdSize(mAdLoad.width ?: 0, -2), BannerAdCallback2(this, mAdLoad))

        bannerManager?.loadAd()
    }

    override fun destroy2() {
        bannerManager?.destroy()
        bannerManager = null
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        val info = UBiXAdLossInfo()
        // The loss reason is always "103" and winPrice is always 100, whatever bid data is passed.
        // Only winPlatform depends on the winning source's code, and unlisted sources are reported
        // as "other".
        info.lossReason = "103"
        //设置上游竞价平台类型
        when (mAdLoad?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> {  //穿山甲
                info.winPlatform = "chuanshanjia"
            }

            SdkEnum.TYPE_CSJ_GroMore.code -> {    //GroMore
                info.winPlatform = "gromore"
            }

            SdkEnum.TYPE_GDT.code -> {  //广点通
                info.winPlatform = "youlianghui"
            }

            SdkEnum.TYPE_BD.code -> {  //百度
                info.winPlatform = "baiqingteng"
            }

            SdkEnum.TYPE_KS.code -> {   //快手联盟
                info.winPlatform = "kuaishou"
            }

            SdkEnum.TYPE_TianXuanDK.code -> {   //Ubix 天宣
                info.winPlatform = "UBiX"
            }

            else -> {
                info.winPlatform = "other"
            }
        }
        info.winPrice = 100L
        bannerManager?.lossNotice(info)
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        // The price sent comes from mParams through getBiddingPrice.
        val price = getBiddingPrice(mParams)
        bannerManager?.winNotice(price)
    }
}
