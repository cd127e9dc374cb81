/*
 * Wraps an Advista template splash ad in the BaseAdLoader contract. loadSplashAd2 builds the load
 * parameters from a LoadAd and hands the SDK a TemplateAdListener. isAdReady and show go through
 * the ad's controller proxy, and destroy2 closes the ad and drops it. Nothing in this class
 * assigns splashAd, so it stays null and readiness stays false until it is set from outside.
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

class AdvistaSplashAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit): BaseAdLoader() {
    private var loadActivity: Activity? = null
    var splashAd: TemplateAd? = null
    val loadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    var adTag = "loadSplash___AdVista"
    override fun sendWinNotification(data: BinddingData?, data1: BinddingData?) {
    }

    override fun sendLossNotification(data: BinddingData?) {
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${adTag}___isReady=${splashAd?.adControllerProxy?.isReady}",loadAd)
        // The proxy can only report true when splashAd is non-null, so this returns true exactly
        // when the proxy says the ad is ready.
        return if(splashAd?.adControllerProxy?.isReady == true) splashAd!=null else false
    }

    override fun show() {
        container?.let {
            splashAd?.adControllerProxy?.showAd(it)
        }
    }

    fun loadSplashAd2(context: Context, loadAd: LoadAd){
        loadActivity = context as Activity
        this.loadAd = loadAd
        val adLoadParams = AdLoadParams.Builder()
            .setSposId(loadAd.codeId)
            .setMute(this.loadAd?.videoMuted==1)
            .setShakeButton(this.loadAd?.enableShake?:false)
            .setLoadTimeOut(5000)
            .build()
        AdvistaSdk.getInstance().loadSplashAd(loadActivity,adLoadParams,TemplateAdListener(this,loadAd))
    }

    override fun destroy2() {
        splashAd?.adControllerProxy?.closeAd()
        splashAd = null
    }
}
