/*
 * Loads a Domob template reward video through DMAdSdk and exposes it as a BaseAdLoader. loadAd
 * needs an Activity context and builds a DMAdConfig from the LoadAd fields plus an encrypted
 * reward callback. The result goes to DomobRewardLoadListener, which receives this loader. show,
 * the bidding notices and destroy2 all act on rewardAd and do nothing while it is null.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bririvan.sdk.common.code.DMAdBiddingCode
import com.bririvan.sdk.common.config.DMAdConfig
import com.bririvan.sdk.platform.DMAdSdk
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobRewardVideoAd(mLoadCallBack: (data: Pair<@ParameterName(name = "isSuccess") Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    private var hostActivity: Activity? = null
    internal var rewardAd: DMTemplateAd? = null
    internal val logTag: String = "loadRewardVideo___DM"
    val loadCallback: (data: Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${rewardAd?.isReady}", loadAd)
        // Readiness is logged before returning, and it is true only when the SDK's isReady is
        // true.
        return rewardAd?.isReady == true && rewardAd != null
    }

    override fun show() {
        rewardAd?.showRewardVideoAd(activity)
    }

    /**
     * 解绑
     */
    override fun destroy2() {
        rewardAd?.destroy()
        rewardAd = null

    }

    override fun sendLossNotification(binddingData: BinddingData?) {
        // On loss, the winner's price is sent with the UNKNOWN bidding code.
        rewardAd?.biddingFailed(getBiddingPrice(binddingData), DMAdBiddingCode.UNKNOWN)
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException if the context is not an Activity.
        this.hostActivity = context as Activity
        this.loadAd = loadAd

        // The request id comes from appId, and the reward time is fixed at 12.
        val dmAdConfig: DMAdConfig =
            DMAdConfig().setRequestId(loadAd.appId).setRewardTime(12).setThirdUserId(loadAd.userId)
                .setExtraData(encryptRewardCallback(context))
                .setCodeId(loadAd.codeId)
        DMAdSdk.getInstance()
            .loadRewardVideoAdTemplate(context, dmAdConfig, DomobRewardLoadListener(this, loadAd))
    }

    override fun sendWinNotification(binddingData: BinddingData?, otherDate: BinddingData?) {
        // On a win, the price sent is the other bid's price, not this ad's.
        rewardAd?.biddingSuccess(getBiddingPrice(otherDate))
    }

}
