/*
 * Loads and shows an Advista rewarded video as a BaseAdLoader. load keeps the Activity and LoadAd,
 * builds AdLoadParams from the LoadAd and passes a JiaRewardListener to the SDK. isAdReady, show
 * and destroy2 work only on rewardVideoAd, which this file never assigns. Win and loss
 * notifications do nothing.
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

class AdvistaRewardVideoLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) :
    BaseAdLoader() {
    var rewardVideoAd: TemplateAd? = null
    val logTag = "loadRewardVideo___AdVista"
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
    }

    override fun sendLossNotification(data: BinddingData?) {
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(logTag + "___isReady=" + rewardVideoAd?.adControllerProxy?.isReady, loadAd)
        return (rewardVideoAd?.adControllerProxy?.isReady == true && rewardVideoAd != null)
    }

    override fun show() {
        rewardVideoAd?.adControllerProxy?.showAd()
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or the cast throws ClassCastException.
        activity = context as Activity
        this.loadAd = loadAd
        // A null userId is sent as an empty string. Sound is muted only when videoMuted is exactly
        // 1. A null enableShake counts as false.
        val params = AdLoadParams.Builder().setSposId(loadAd.codeId).setUserId(loadAd.userId?:"").setExtraInfo(encryptRewardCallback(context)).setMute(this.loadAd?.videoMuted == 1).setShakeButton(this.loadAd?.enableShake ?: false).setLoadTimeOut(5*1000).build()
        AdvistaSdk.getInstance().loadRewardVideoAd(activity, params, JiaRewardListener(this, loadAd))
    }

    override fun destroy2() {
        rewardVideoAd?.adControllerProxy?.closeAd()
        // Clearing the field makes isAdReady return false afterwards.
        rewardVideoAd = null
    }

}
