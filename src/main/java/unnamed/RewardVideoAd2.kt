/*
 * Loads and shows one reward video through the alliance SDK and reports bidding wins and losses to
 * it. loadRewardVideo must run first. It stores the activity and loadAd, creates allianceAd, and
 * passes SigmaRewardListener for load events. show then attaches SaRewardVideoListener and
 * displays the ad with the stored activity.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.alliance.ssp.ad.api.SAAllianceAd
import com.alliance.ssp.ad.api.SAAllianceAdParams
import com.alliance.ssp.ad.api.SAAllianceAdSdk
import com.alliance.ssp.ad.api.reward.SARewardVideoAd
import com.alliance.ssp.ad.event.AdnTypeEnum
import com.alliance.ssp.ad.event.CurrencyEnum
import com.alliance.ssp.ad.event.LoseReasonEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class RewardVideoAd2(val mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    val tag = "loadRewardVideo___YouT"
    private var allianceAd: SAAllianceAd? = null
    var rewardVideoAd: SARewardVideoAd? = null
    private var mActivity: Activity? = null

    /**
     * Reports the price from getBiddingPrice with a low-price reason. The network type is
     * YT_NON_BIDDING only when the other bid's source code equals TYPE_YouT; otherwise it is
     * OTHER.
     */
    override fun sendLossNotification(it: BinddingData?) {
        allianceAd?.notifyBiddingLose(
            getBiddingPrice(it),
            CurrencyEnum.CNY,
            if (it?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            LoseReasonEnum.PRICE_LOW,
            null
        )
    }

    /**
     * True from a load that created an ad object until destroy2, whether or not the SDK has
     * reported success yet.
     */
    override fun isAdReady(): Boolean = allianceAd != null

    override fun show() {
        rewardVideoAd?.setRewardVideoAdInteractionListener(SaRewardVideoListener(this))
        // Nothing is shown if loadRewardVideo never stored an activity.
        mActivity?.let {
            allianceAd?.showRewardAd(it)
        }
    }

    fun loadRewardVideo(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException for a non-Activity context, before any state is
        // changed.
        val activity = context as Activity
        mActivity = activity
        this.loadAd = loadAd
        val mAdParams = SAAllianceAdParams()
        mAdParams.posId = loadAd.codeId
        // Only a videoMuted value of 1 mutes playback.
        mAdParams.isMute = this.loadAd?.videoMuted == 1 // 开启静音播放
        mAdParams.isEnableShake = loadAd.enableShake // 开启摇一摇
        mAdParams.adCount = 1 // 固定拉取1个广告
        val ad = SAAllianceAdSdk.getSAAllianceAdManager().createSAAllianceAd(activity)
        allianceAd = ad
        ad?.loadSARewardAd(mAdParams, SigmaRewardListener(this, loadAd))
    }

    /**
     * The price and network type follow the same rules as the loss report; nextWinData is not
     * read.
     */
    override fun sendWinNotification(nextWinData: BinddingData?, it: BinddingData?) {
        allianceAd?.notifyBiddingWin(
            getBiddingPrice(it),
            CurrencyEnum.CNY,
            if (it?.mAdLoad?.adSource?.code == SdkEnum.TYPE_YouT.code) AdnTypeEnum.YT_NON_BIDDING else AdnTypeEnum.OTHER,
            null
        )
    }

    /**
     * Clearing allianceAd makes isAdReady false; rewardVideoAd keeps its reference after destroy.
     */
    override fun destroy2() {
        rewardVideoAd?.destroy()
        allianceAd = null
    }
}
