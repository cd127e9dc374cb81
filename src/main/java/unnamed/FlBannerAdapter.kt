/*
 * Adapts a banner from the FL library to BaseAdLoader. load builds and requests the banner with a
 * BannerAdListener that holds this adapter, readiness means bannerView has been set, and show
 * swaps that view into the container. Bidding results go through biddingResultUpload: a win passes
 * both prices, and a loss passes 0 as the second price.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.View
import com.fl.saas.adx.api.FLBanner
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FlBannerAdapter(mLoadCallBack:(Pair<Boolean, BaseAdLoader>)->Unit):BaseAdLoader() {
    var banner:FLBanner?=null
    var bannerView:View?=null
    var loadActivity:Activity?=null
    var loadCallback:(Pair<Boolean, BaseAdLoader>)->Unit= mLoadCallBack
    var tag="loadBanner___FunLink"

    override fun isAdReady(): Boolean = bannerView!=null

    override fun show() {
        container?.run {
            // The container is cleared first so that it holds only this banner.
            removeAllViews()
            addView(bannerView)
        }
    }

    override fun sendLossNotification(data: BinddingData?) {
        banner?.biddingResultUpload(false,getBiddingPrice(data),0)
    }

    fun load(context: Context,loadAd: LoadAd){
        // Throws ClassCastException unless the context is an Activity.
        loadActivity= context as Activity
        this.loadAd=loadAd
        banner=FLBanner.Builder(loadActivity)
            .setKey(loadAd.codeId) //申请的 placementId
            .setBannerListener(BannerAdListener(this, loadAd))
            .build()
        banner?.requestBanner() //请求 Banner 广告
    }

    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
        banner?.biddingResultUpload(true, getBiddingPrice(data),getBiddingPrice(data1))
    }

    override fun destroy2() {
        banner?.destroy()
        banner = null
        bannerView = null
    }

}
