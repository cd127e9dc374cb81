/*
 * Runs the same bidding flow as FanweiNativeExpressAd, but for a PtgAdSdk reward video. load adds
 * the user id and the encrypted reward callback to the slot, and RewardVideoAdListener receives
 * the result. show plays the stored ad on the inherited activity. The loss report uses the same
 * code table as the native express class.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

class FanweiRewardVideo(val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    var tag = "loadRewardVideo___Fanwei"
    var ad: PtgRewardVideoAd? = null
    var context: Context? = null

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        val adReq = AdSlot.Builder()
                .setPtgSlotId(loadAd.codeId)
                .setUserID(loadAd.userId)
                .setMediaExtra(encryptRewardCallback(context))
                .build()
        PtgAdSdk.get().loadRewardVideoAd(context, adReq, RewardVideoAdListener(this, loadAd))
    }

    override fun sendWinNotification(last: BinddingData?, hight: BinddingData?) {
        ad?.notifyBidWin(getBiddingPrice(last), getBiddingPrice(hight))
    }

    override fun sendLossNotification(data: BinddingData?) {
        val loss = AdBidLossReason()
        // For example, a GDT winner gives loss code "1002" and winAdnId "102". An unlisted winner
        // also gets "1002", but "-1" as its id.
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            loss.lossCode = "1001"
        } else {
            loss.lossCode = "1002"
        }
        val adRank = when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code,
            SdkEnum.TYPE_CSJ_GroMore.code-> {
                "101"
            }
            SdkEnum.TYPE_GDT.code-> {
                "102"
            }
            SdkEnum.TYPE_BD.code-> {
                "103"
            }
            SdkEnum.TYPE_KS.code-> {
                "104"
            }
            SdkEnum.TYPE_SigMob.code-> {
                "110"
            }
            else -> {
                "-1"
            }
        }
        loss.winAdnId = adRank
        loss.winPrice = getBiddingPrice(data)
        ad?.notifyBidLoss(loss)

    }

    override fun isAdReady(): Boolean {
        // With no ad, the log shows null for readiness.
        AdUtils.logWarnWithAd("${tag}___isReady=${ad?.isReady}", loadAd)
        // This parses as (ad?.isReady ?: false) && ad != null, so a null ad yields false.
        return ad?.isReady ?: false && ad != null
    }

    override fun show() {
        // If activity is null, nothing is shown and no error is raised.
        activity?.let { ad?.showRewardVideoAd(it) }
    }

    override fun destroy2() {
        ad?.destroy()
        ad = null
    }

}
