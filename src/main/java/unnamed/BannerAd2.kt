/*
 * Wraps a banner from AdManager as a BaseAdLoader. load creates a BannerManager, starts its
 * request and attaches a JalnotraBannerListener to receive the SDK's events. show then moves the
 * banner's layout into the inherited container. Bidding results go back to the manager by price
 * through the win and loss notifications.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair

import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.BannerManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 横幅广告
 */
class BannerAd2(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logPrefix: String = "loadBanner___AdView"
    var bannerManager: BannerManager? = null

    var loadActivity: Activity? = null

    /**
     * This is true as soon as load has created the manager, before any ad has arrived. It does not
     * wait for a listener callback.
     */
    override fun isAdReady(): Boolean {
        return bannerManager != null
    }

    /**
     * After this runs, isAdReady is false and the notifications reach no manager.
     */
    override fun destroy2() {
        bannerManager = null
    }

    override fun show() {
        // Nothing is shown when no container has been set.
        val container = container ?: return
        // Clearing the container first keeps only one banner in it when show runs again.
        container.removeAllViews()
        container.addView(bannerManager?.bannerLayout)
    }

    override fun sendWinNotification(firstAd: BinddingData?, winAd: BinddingData?) {
        bannerManager?.notifyWinPrice(getBiddingPrice(winAd))
    }

    override fun sendLossNotification(loseAd: BinddingData?) {
        // Maps the winner's ad source to a short name for the loss report. CSJ and GroMore both
        // map to "csj", KS and SigMob both map to "ks", and a null or unmatched source maps to
        // "other".
        val winAppName = when (loseAd?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "csj"
            SdkEnum.TYPE_GDT.code -> "gdt"
            SdkEnum.TYPE_KS.code, SdkEnum.TYPE_SigMob.code -> "ks"
            SdkEnum.TYPE_BD.code -> "bd"
            else -> "other"
        }
        val adLossInfo = AdLossInfo(getBiddingPrice(loseAd), "1007", winAppName)
        bannerManager?.notifyLossReason(adLossInfo)
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws if the context is not an Activity; the manager's load call takes the
        // Activity.
        this.loadActivity = context as Activity
        this.loadAd = loadAd

        // Each call to load replaces any earlier manager.
        bannerManager = AdManager.createBannerAd()
        bannerManager?.loadBannerAd(loadActivity, loadAd.appId, loadAd.codeId, 5)
        bannerManager?.setShowCloseBtn(true)
        bannerManager?.setRefreshTime(15)
        AdUtils.logWarnWithAd(logPrefix + "___startLoad", loadAd)
        // 设置监听器以接收广告事件
        bannerManager?.setBannerListener(JalnotraBannerListener(this, loadAd))
    }
}
