/*
 * Loads and shows an interstitial through the alliance SDK and reports bidding results to it. load
 * creates the SAAllianceAd from the host activity with the position id, mute and shake settings,
 * and passes this loader to SaInterstitialLoadListener. show attaches SaInterstitialAdListener to
 * interstitialAd, then shows the ad through allianceAd; destroy2 releases interstitialAd. Both
 * bidding notices send a CNY price and tag the other side as YT_NON_BIDDING when it came from the
 * same source, or OTHER otherwise.
 */
package unnamed

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Pair
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.interstitial.SAInterstitialAd
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class YtInterstitialAd(mLoadCallBack: Function1<Pair<Boolean, BaseAdLoader>, Unit>) : BaseAdLoader() {
    val loadCallback: Function1<Pair<Boolean, BaseAdLoader>, Unit> = mLoadCallBack
    val loadTag: String = "loadInterstitial___YouT"
    private var allianceAd: SAAllianceAd? = null
    var interstitialAd: SAInterstitialAd? = null
    private var hostActivity: Activity? = null
    override fun isAdReady(): Boolean {
        // Returns true once load has created allianceAd; the load result is not checked here.
        return allianceAd != null
    }

    override fun show() {
        interstitialAd?.setInterstitialAdInteractionListener(SaInterstitialAdListener(this))
        hostActivity?.let { activity ->
            allianceAd?.showInterstitial(activity)
        }
    }

    override fun sendWinNotification(winData: BinddingData?, lossData: BinddingData?) {
        // On a win, the price sent is the loss side's bid taken from lossData; winData is not
        // used.
        allianceAd?.notifyBiddingWin(getBiddingPrice(lossData),
            CurrencyEnum.CNY,
            if (lossData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) {
                AdnTypeEnum.YT_NON_BIDDING
            } else {
                AdnTypeEnum.OTHER
            },
            null)

    }

    override fun sendLossNotification(losData: BinddingData?) {
        allianceAd?.notifyBiddingLose(getBiddingPrice(losData),
            CurrencyEnum.CNY,
            if (losData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) {
                AdnTypeEnum.YT_NON_BIDDING
            } else {
                AdnTypeEnum.OTHER
            },
            LoseReasonEnum.PRICE_LOW,null)

    }
    override fun destroy2() {
        interstitialAd?.destroy()
        interstitialAd = null
    }

    @SuppressLint("SuspiciousIndentation")
    fun load(context: Context, loadAd: LoadAd) {
        // The context must be an Activity or null; any other Context makes this cast throw.
        hostActivity = context as Activity?
        this.loadAd = loadAd
        val saAllianceAdParams = SAAllianceAdParams()
        saAllianceAdParams.setPosId(loadAd.codeId)
        // Sound is muted only when videoMuted equals 1; any other value, or null, leaves sound on.
        saAllianceAdParams.setMute(this.loadAd?.videoMuted == 1) // 是否静音
        saAllianceAdParams.setEnableShake(loadAd.enableShake) // 是否需要摇一摇
        allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(hostActivity) // 创建SAAllianceAd实例
        allianceAd?.loadSAInterstitialAd(saAllianceAdParams,SaInterstitialLoadListener(this,loadAd))
    }

}
