/*
 * Loads a draw ad through the SAAllianceAd SDK and wraps it as a BaseAdLoader. loadDrawAd builds
 * the request, creates allianceAd and hands the result to SaDrawLoadListener. isAdReady always
 * reports true and show does nothing. Bidding win and loss are reported through allianceAd in CNY,
 * and destroy2 releases the draw ad and the SDK handle.
 */
package unnamed

import android.app.Activity
import android.util.Pair
import android.view.View
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.draw.SADrawAd
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import android.content.Context

class YouTDrawLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    var logTag = "loadDrawAd___YouT"


    var loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack

    private var allianceAd: SAAllianceAd? = null
    var drawAd: SADrawAd? = null
    var view: View? = null

    fun loadDrawAd(context: Context, loadAd: LoadAd) {
        // The context must be an Activity, or this cast throws ClassCastException. The activity is
        // also the one used to create allianceAd.
        activity = context as Activity
        this.loadAd = loadAd

        val slot = SAAllianceAdParams()
        slot.setPosId(loadAd.codeId)// 设置广告位id
        // Mute is on only when videoMuted is exactly 1; null or any other value leaves sound on.
        slot.setMute(this.loadAd?.videoMuted == 1)
        slot.setEnableShake(loadAd.enableShake)
        // The screen width in dp is truncated to a whole number.
        slot.setImageAcceptedWidth(AdUtils.getScreenWidthDp(context).toInt())
        slot.setImageAcceptedHeight(0)
        allianceAd = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        allianceAd?.loadSADrawAd(slot, SaDrawLoadListener(this, loadAd))
    }

    override fun isAdReady(): Boolean {
        // True is returned whether or not a draw ad has loaded.
        return true
    }

    override fun sendLossNotification(winBindingData: BinddingData?) {
        // Notifications are sent only after loadDrawAd has created allianceAd and before destroy2
        // clears it.
        if (null != allianceAd) {
            // If the winner's source code is TYPE_YouT, the winner is reported as YT_NON_BIDDING,
            // otherwise as OTHER. The loss reason is always PRICE_LOW.
            allianceAd?.notifyBiddingLose(
                getBiddingPrice(winBindingData),
                CurrencyEnum.CNY,
                if (winBindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
                LoseReasonEnum.PRICE_LOW,
                null
            )
        }
    }

    override fun sendWinNotification(winBindingData: BinddingData?, loseBindingData: BinddingData?) {
        if (null != allianceAd) {
            // The win is reported with the loser's bid as the price, and the loser's source is
            // typed with the same YouT rule.
            allianceAd?.notifyBiddingWin(
                getBiddingPrice(loseBindingData),
                CurrencyEnum.CNY,
                if (loseBindingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
                null
            )
        }
    }

    override fun show() {
    }

    override fun destroy2() {
        // Whatever drawAd holds is destroyed before both references are cleared, so the
        // notification methods then do nothing.
        drawAd?.destroy()
        drawAd = null
        allianceAd = null
    }
}
