/*
 * Builds a WMAdRewardVideo for one LoadAd and starts its load at once. The object is kept for
 * readiness checks, showing, bid notices and teardown. Results arrive through
 * WmRewardVideoListener, which receives this loader. show routes its call through
 * ThreadUtils.runOnUIThread.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.util.Log
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.appsdkdex.ads.WMAdRewardVideo
import com.wangmai.common.bean.WMAdSlot
import com.wangmai.okhttp.utils.ThreadUtils

class WangmaiRewardVideo(val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    var tag = "loadRewardVideo___WM"
    var ad: WMAdRewardVideo? = null
    private var context: Context? = null

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        // A context without a configuration falls back to portrait, which the slot then receives
        // as 2.
        val orientation = this.context?.resources?.configuration?.orientation ?: Configuration.ORIENTATION_PORTRAIT
        // landscape is passed to the slot as 1, anything else as 2
        val adSlot = WMAdSlot.Builder().setSlotId(loadAd.codeId).setOrientation(if (orientation == Configuration.ORIENTATION_LANDSCAPE) 1 else 2).builder()
        ad = WMAdRewardVideo(adSlot, WmRewardVideoListener(this, loadAd))
        val tempAd = ad
        Log.d("MaiMengRewardVideo", "创建激励对象$tempAd")
        ad?.load()
    }

    /**
     * Both bid notices pass null info, so the BinddingData arguments are not forwarded.
     */
    override fun sendWinNotification(last: BinddingData?, hight: BinddingData?) {
        ad?.sendWinNotificationWithInfo(null)
    }

    override fun sendLossNotification(data: BinddingData?) {
        ad?.sendLossNotificationWithInfo(null)
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${tag}___isReady=${ad?.isReady}", loadAd)
        return ad?.isReady ?: false && ad != null
    }

    override fun show() {
        val tempAd = ad
        Log.d("MaiMengRewardVideo", "展示激励视频$tempAd")
        // The lambda reads ad when it runs, so if destroy2 happens first, show does nothing.
        ThreadUtils.runOnUIThread {
            ad?.show(activity)
        }
    }

    override fun destroy2() {
        ad?.destroy()
        ad = null
    }

}
