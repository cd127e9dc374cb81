/*
 * Loads a BeiZi rewarded video for the bidding layer. load builds the ad with a
 * BeiZiRewardVideoListener bound to this adapter and then starts loading; isAdReady reads the ad's
 * validity flag. After bidding, sendWinNotification or sendLossNotification reports prices and the
 * rival source's id to the ad. destroy2 then releases it.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.beizi.fusion.RewardedVideoAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BeiZiRewardVideoAdapter constructor(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var loadCallback = mLoadCallBack

    var rewardVideoAd: RewardedVideoAd? = null
    private var loadActivity: Activity? = null
    var logTag = "loadRewardVideo___BeiZi"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${rewardVideoAd?.isValid}", loadAd)
        // False when no ad exists or its isValid flag is not true.
        return rewardVideoAd?.isValid == true && rewardVideoAd != null
    }

    override fun show() {
        // Shows only when both activity and the ad are non-null; otherwise nothing happens.
        activity?.let { it1 -> rewardVideoAd?.showAd(it1) }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // Throws ClassCastException if context is not an Activity.
        loadActivity = context as Activity
        this.loadAd = loadAd
        this.rewardVideoAd = RewardedVideoAd(
            context,//上下文
            loadAd.codeId,
            BeiZiRewardVideoListener(this, loadAd),//广告事件通知回调
            5000L,
            1
        )
        rewardVideoAd?.loadAd()
    }

    override fun sendLossNotification(adLossInfo: BinddingData?) {
        // Maps the other bidder's source code to a fixed id string. CSJ and CSJ_GroMore share one
        // id, and a null or unlisted source falls to "9999". Example: loss info from TYPE_KS
        // yields "1019".
        val adnId = when (adLossInfo?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "1013"
            SdkEnum.TYPE_GDT.code -> "1012"
            SdkEnum.TYPE_KS.code -> "1019"
            SdkEnum.TYPE_BD.code -> "1018"
            else -> "9999"
        }
        val params: MutableMap<String, String> = HashMap()
        // Here the reported winning price is the one carried in adLossInfo, and the loss reason is
        // a fixed value.
        params["winPrice"] = BaseAdLoader.getBiddingPrice(adLossInfo).toString()
        params["adnId"] = adnId
        params["lossReason"] = "999"
        rewardVideoAd?.sendLossNotificationWithInfo(params)
    }

    override fun sendWinNotification(adWinInfo: BinddingData?, adLossInfo: BinddingData?) {
        // Same mapping as in sendLossNotification, applied to adLossInfo, so the id names the
        // highest losing bidder rather than the winner.
        val adnId = when (adLossInfo?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "1013"
            SdkEnum.TYPE_GDT.code -> "1012"
            SdkEnum.TYPE_KS.code -> "1019"
            SdkEnum.TYPE_BD.code -> "1018"
            else -> "9999"
        }
        val params: MutableMap<String, String> = HashMap()
        params["winPrice"] = BaseAdLoader.getBiddingPrice(adWinInfo).toString()   //竞胜价
        params["adnId"] = adnId   //竞败方ssp的adnId
        params["highestLossPrice"] = BaseAdLoader.getBiddingPrice(adLossInfo).toString()   //最高的竞败价格
        rewardVideoAd?.sendWinNotificationWithInfo(params)
    }

    override fun destroy2() {
        rewardVideoAd?.destroy()
        // Cleared so isAdReady reports false after destroy.
        rewardVideoAd = null
    }
}
