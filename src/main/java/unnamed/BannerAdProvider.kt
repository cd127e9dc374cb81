/*
 * Wraps a Meishu SDK banner as a BaseAdLoader. load builds a slot from the LoadAd and starts a
 * BannerAdEventLoader, with a BannerLoadListener2 that holds this provider. show draws bannerAd
 * into the inherited container. The bidding reports cast bannerAd to ISBidding and pass it price
 * maps built by getBiddingPrice. isAdReady depends only on bannerAd being non-null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.banner.BannerAdEventLoader
import com.meishu.sdk.core.ad.banner.IBannerAd
import com.meishu.sdk.core.s2s.ISBidding
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdProvider( mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit):BaseAdLoader() {
    var logTag="loadBanner___Ms"
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    private var bannerLoader : BannerAdEventLoader?=null
    var bannerAd : IBannerAd?=null
    private var hostActivity : Activity? = null
    override fun isAdReady(): Boolean {
        return bannerAd!=null
    }

    override fun show() {
        // With no container, show does nothing; clearing it first leaves this banner as its only
        // child.
        container?.let {
            it.removeAllViews()
            bannerAd?.showAd(it)
        }
    }

    override fun destroy2() {

        // Clearing bannerAd as well makes isAdReady return false after destroy.
        bannerLoader?.destroy()
        bannerLoader = null
        bannerAd = null
    }



    override fun sendLossNotification(secondaryInitData: BinddingData?) {
        val mInfo = HashMap<String, Any>()
        mInfo["winPrice"] = getBiddingPrice(secondaryInitData)
        // lossReason and adnId are fixed values sent with every loss report; only winPrice depends
        // on the bidding data.
        mInfo["lossReason"] = 10001
        mInfo["adnId"] = 2
        (bannerAd as ISBidding?)?.sendLossNotification(mInfo)
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the caller passes a non-Activity context.
        hostActivity = context as Activity
        this.loadAd = loadAd
        val builder = MsAdSlot.Builder()
        // A missing codeId falls back to an empty pid, and a missing width or height falls back to
        // 0.
        val adSlot = builder.setPid(loadAd.codeId?:"") //广告位ID
            .setAutoRender(true) //是否自渲染
            .setWidth(loadAd.width?:0)
            .setHeight(loadAd.height?:0)
            .setCloseButtonVisible(true) //是否显示关闭按钮
            .build()
        bannerLoader =
            BannerAdEventLoader(hostActivity, adSlot, BannerLoadListener2(this, loadAd))
        bannerLoader?.loadAd()
    }

    override fun sendWinNotification(
        primaryInitData: BinddingData?,
        secondaryWinningData: BinddingData?
    ) {
        val mInfo = HashMap<String, Any>()
        mInfo["expectCostPrice"] = getBiddingPrice(primaryInitData)
        mInfo["highestLossPrice"] = getBiddingPrice(secondaryWinningData)
        (bannerAd as ISBidding?)?.sendWinNotification(mInfo)
    }

}
