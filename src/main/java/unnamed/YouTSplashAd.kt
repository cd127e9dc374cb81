/*
 * Loads and shows a splash ad through the SAAllianceAd SDK and reports bid results to it in CNY.
 * load creates the alliance ad and starts the request with SplashAdLoadCallback. show attaches
 * SaSplashListener and displays into the container. Win and loss notices label the competitor as
 * YouT non-bidding or other.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.splash.SASplashAd
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class YouTSplashAd(var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var tag: String = "loadSplash___YouT"
    var splashAd: SASplashAd? = null
    private var allianceAd: SAAllianceAd? = null

    override fun isAdReady(): Boolean {
        // load never assigns splashAd, so readiness depends on it being set from outside this
        // class.
        return splashAd != null
    }


    override fun show() {
        // The interaction listener is attached at show time, and display goes through allianceAd
        // rather than splashAd.
        splashAd?.setSplashAdInteractionListener(SaSplashListener(this))
        container?.let {
            allianceAd?.showSplash(it)
        }
    }

    override fun sendLossNotification(pair: BinddingData?) {
        // A loss is reported with PRICE_LOW and the competitor's price. The competitor is typed
        // YT_NON_BIDDING only when its source code matches TYPE_YouT.
        allianceAd?.notifyBiddingLose(
            getBiddingPrice(pair), CurrencyEnum.CNY,
            if (pair?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) {
                AdnTypeEnum.YT_NON_BIDDING
            } else AdnTypeEnum.OTHER,
            LoseReasonEnum.PRICE_LOW, null
        )

    }

    override fun sendWinNotification(realPair: BinddingData?, pair: BinddingData?) {
        allianceAd?.notifyBiddingWin(
            getBiddingPrice(pair), CurrencyEnum.CNY,
            if (pair?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) {
                AdnTypeEnum.YT_NON_BIDDING
            } else AdnTypeEnum.OTHER,
            null
        )
    }

    override fun destroy2() {
        // Only splashAd is destroyed, and allianceAd stays referenced.
        splashAd?.destroy()
        splashAd = null
    }

    fun load(act: Context,ad:LoadAd) {
        activity = act as Activity
        loadAd = ad
        val builder =SAAllianceAdParams()
        builder.posId=ad.codeId
        // Sound is muted only when videoMuted equals 1; any other value leaves it unmuted.
        builder.isMute=this.loadAd?.videoMuted==1
        builder.enableShake=ad.enableShake

        // Each load creates a new alliance ad, which replaces the previous one.
        allianceAd=SAAllianceAdSdk
            .getSAAllianceAdManager()
            .createSAAllianceAd(act)
        //3、waitingView不在此处传入，在contain中处理
        //4、加载开屏广告
        allianceAd?.loadSASplashAd(builder, null, 3000,
            SplashAdLoadCallback(this,ad)
        )

    }
}
