/*
 * Loads a banner from an Activity and shows it in container at full screen width with height
 * width/6.4. isAdReady holds only while banner is non-null, and destroy2 resets it. Win and loss
 * both go through doBiding with a flag: a win passes the highest price, a loss passes the given
 * price.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.graphics.Point
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.zhongcheng.sa.api.SAAdBanner
import com.teltalor.zhongcheng.sa.api.SAAdManager

/**
 * banner广告
 *
 */
class ZcBannerLoader(
    mLoadCallBack: AdLoadCallback
) : BaseAdLoader() {

    var banner: SAAdBanner? = null
    private var loadActivity: Activity? = null
    var loadCallBack: AdLoadCallback? = mLoadCallBack
    var logTag = "loadInterstitial___ZC"


    override fun isAdReady(): Boolean {
        return banner != null
    }

    override fun show() {
        container?.run {
            layoutParams?.run {
                val point = Point()
                // If loadActivity or the display is unavailable, point stays at 0,0, so the banner
                // gets width and height 0.
                loadActivity?.windowManager?.defaultDisplay?.getSize(point)
                // 宽度铺满屏幕，高度按 6.4:1 计算
                width = point.x
                // Example: a width of 1080 gives 1080/6.4 = 168.75, which rounds to 169.
                height = Math.round((width.toFloat()) / 6.4f)
                // The params are assigned back so that the container applies the new size.
                layoutParams = this
                // Old views are removed so that a repeated show does not stack banners.
                removeAllViews()
                addView(banner?.bannerAdView)
                banner?.show()
            }
        }

    }

    /*加载广告*/
    fun load(mContext: Context, adLoad: LoadAd) {
        // A Context that is not an Activity throws ClassCastException here.
        loadActivity = mContext as Activity

        loadAd = adLoad
        // A null result from createBannerAd leaves banner null, so load, show and notices do
        // nothing.
        banner = SAAdManager.createBannerAd(loadActivity, null, adLoad.codeId)?.apply {
            setADListener(BannerAdListener2(this@ZcBannerLoader, adLoad))
        }
        banner?.load()

    }

    override fun sendLossNotification(data: BinddingData?) {
        banner?.doBiding(false, getBiddingPrice(data))
    }

    override fun sendWinNotification(
        data: BinddingData?,
        highEcpmBiddingData: BinddingData?
    ) {
        banner?.doBiding(true, getBiddingPrice(highEcpmBiddingData))


    }

    override fun destroy2() {
        banner?.destroy()
        banner = null
    }
}
