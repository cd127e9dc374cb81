/*
 * Wraps an AdVista template interstitial behind BaseAdLoader. load hands the SDK the activity, the
 * slot settings and a JiaTemplateListener bound to this adapter and the LoadAd. isAdReady, show
 * and destroy2 all act through interstitialAd's controller proxy. Win and loss notifications are
 * accepted but do nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.sdk.AdLoadParams
import com.jiaads.advista.sdk.AdvistaSdk
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class AdVistaInterstitialAdapter constructor(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var loadCallback = mLoadCallBack
    var interstitialAd: TemplateAd? = null
    private var loadActivity: Activity? = null
    var logTag = "loadInterstitial___AdVista"
    override fun sendWinNotification(adWinInfo: BinddingData?, adLossInfo: BinddingData?) {
    }

    override fun sendLossNotification(adLossInfo: BinddingData?) {
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${interstitialAd?.adControllerProxy?.isReady}", loadAd)
        // True only when the proxy reports ready; a null ad or null proxy gives false.
        return interstitialAd?.adControllerProxy?.isReady == true && interstitialAd != null
    }

    override fun show() {
        interstitialAd?.adControllerProxy?.showAd()
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException unless the caller passes an Activity.
        loadActivity = context as Activity
        this.loadAd = loadAd
        // Mute is on only when videoMuted is exactly 1, and a null enableShake turns shaking off;
        // the SDK load times out after 5000.
        val adLoadParams = AdLoadParams.Builder()
            .setSposId(loadAd?.codeId) //设置代码位Id
            .setMute(loadAd?.videoMuted == 1) //设置视频是否静音
            .setShakeButton(loadAd?.enableShake ?: false).setLoadTimeOut(5000)
            .build()
        AdvistaSdk.getInstance().loadInterstitialAd(loadActivity, adLoadParams, JiaTemplateListener(this, loadAd))

    }

    override fun destroy2() {
        // Nulling after closing makes isAdReady return false and show do nothing afterwards.
        interstitialAd?.adControllerProxy?.closeAd()
        interstitialAd = null
    }
}
