/*
 * Wraps one WMAdNativeExpress feed ad as a BaseAdLoader. loadFeed keeps the context and LoadAd,
 * builds a slot from the LoadAd, creates the ad with a WangmaiNativeListener and starts loading,
 * while destroy2 releases it. show does nothing and isAdReady always returns true, and bidding
 * wins and losses are forwarded to the ad without any info.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.appsdkdex.ads.WMAdNativeExpress
import com.wangmai.common.bean.WMAdSlot

class WangmaiExpressAd(val loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    private var context: Context? = null
    var logTag: String = "loadFeed___WM"
    var expressAd: WMAdNativeExpress? = null
    var adView: View? = null
    fun loadFeed(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        val adSlot =
            WMAdSlot.Builder().setSlotId(loadAd.codeId).setAdSize(loadAd.width ?: 0, loadAd.height ?: 0).builder()
        // This builds the ad object and starts the load; the load outcome is left to WangmaiNativeListener.
        expressAd = WMAdNativeExpress(adSlot, WangmaiNativeListener(this, loadAd))
        expressAd?.load()
    }

    override fun show() {

    }

    override fun destroy2() {
        // After both references are dropped, later win or loss notifications do nothing because
        // expressAd is null.
        expressAd?.destroy()
        expressAd = null
        adView = null
    }

    override fun isAdReady(): Boolean {
        return true
    }

    override fun sendWinNotification(adBestInfo: BinddingData?, adSecondInfo: BinddingData?) {
        // Both bidding arguments are ignored and null is passed as the info.
        expressAd?.sendWinNotificationWithInfo(null)
    }

    override fun sendLossNotification(adBestInfo: BinddingData?) {
        expressAd?.sendLossNotificationWithInfo(null)
    }
}
