/*
 * Adapts a WM splash ad to BaseAdLoader. load4 builds a slot sized to the screen and loads a new
 * WMAdSplashad with a listener that receives this adapter and the LoadAd. show draws into the
 * inherited container, and bid results are sent without any price or winner info.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.appsdkdex.ads.WMAdSplashad
import com.wangmai.common.bean.WMAdSlot

class WmSplashAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var splashAd: WMAdSplashad? = null
    val adTag = "loadSplash___WM"
    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit
    private lateinit var context: Context

    init {
        loadCallback = mLoadCallBack
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${adTag}___isReady=${splashAd?.isReady}", loadAd)
        return splashAd?.isReady == true && splashAd != null
    }

    override fun show() {
        val group: ViewGroup? = container
        if (group != null) {
            splashAd?.show(group)
        }
    }

    fun load4(context: Context, ad: LoadAd) {
        this.context = context
        this.loadAd = ad
        // Width comes from AdUtils.getScreenWidth and height from the display's heightPixels, so
        // the slot matches the display size.
        val mSlotBuilder = WMAdSlot.Builder().setSlotId(ad.codeId).setAdSize(
            AdUtils.getScreenWidth(context),
            context.resources.displayMetrics.heightPixels
        )

        val build = mSlotBuilder.builder()
        splashAd = WMAdSplashad()
        splashAd?.load(build, SplashAdListener6(this, ad))
    }

    override fun sendLossNotification(loadAd: BinddingData?) {
        // Passes null info, so the bid arguments are ignored for both loss and win.
        splashAd?.sendLossNotificationWithInfo(null)
    }

    override fun sendWinNotification(loadAd: BinddingData?, binddingData: BinddingData?) {
        splashAd?.sendWinNotificationWithInfo(null)
    }

    override fun destroy2() {
        splashAd?.destroy()
        splashAd = null
    }
}
