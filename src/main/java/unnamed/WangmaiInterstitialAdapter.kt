/*
 * Loads a Wangmai interstitial through load3. It builds a slot from the LoadAd, creates the ad
 * with a WangmaiInterstitialListener bound to this adapter, and starts loading. isAdReady, show
 * and destroy2 act on that ad, and win and loss notifications are passed on with no info.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.wangmai.appsdkdex.ads.WMAdInterstitial
import com.wangmai.common.bean.WMAdSlot

class WangmaiInterstitialAdapter constructor(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var loadCallback = mLoadCallBack
    var interstitialAd: WMAdInterstitial? = null
    private var context: Context? = null
    var logTag = "loadInterstitial___WM"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${interstitialAd?.isReady}", loadAd)
        // False when the ad is null or not ready.
        return interstitialAd?.isReady == true && interstitialAd != null
    }

    override fun show() {
        interstitialAd?.show(activity)
    }

    fun load3(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        // Sized to the full screen, with width from AdUtils.getScreenWidth and height from the
        // display metrics; mute applies only when videoMuted is 1.
        val slot = WMAdSlot.Builder()
            .setSlotId(loadAd.codeId)
            .setMuted(loadAd?.videoMuted == 1)
            .setAdSize(AdUtils.getScreenWidth(context), context.resources.displayMetrics.heightPixels)
            .builder()
        interstitialAd = WMAdInterstitial(slot, WangmaiInterstitialListener(this, loadAd))
        interstitialAd?.load()
    }

    override fun sendLossNotification(adLossInfo: BinddingData?) {
        interstitialAd?.sendLossNotificationWithInfo(null)
    }

    override fun sendWinNotification(adWinInfo: BinddingData?, adLossInfo: BinddingData?) {
        interstitialAd?.sendWinNotificationWithInfo(null)

    }

    override fun destroy2() {
        interstitialAd?.destroy()
        // Cleared so later isAdReady calls return false.
        interstitialAd = null
    }
}
