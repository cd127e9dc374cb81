/*
 * Wraps a PtgAdSdk native express ad for one LoadAd and reports bidding results back to it. load
 * requests by slot id only and passes the result to NativeExpressAdCallback. The win and loss
 * methods forward prices from getBiddingPrice, and destroy2 releases the SDK object. Both notices
 * do nothing while ad is still null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

class FanweiNativeExpressAd(val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {

    var tag = "loadFeed___Fanwei"
    var ad: PtgNativeExpressAd? = null
    private var context: Context? = null

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        val adReq = AdSlot.Builder()
            .setPtgSlotId(loadAd.codeId)
            .build()
        PtgAdSdk.get().loadNativeExpressAd(context, adReq, NativeExpressAdCallback(this, loadAd))
    }

    override fun sendWinNotification(last: BinddingData?, hight: BinddingData?) {
        ad?.notifyBidWin(getBiddingPrice(last), getBiddingPrice(hight))
    }

    override fun sendLossNotification(data: BinddingData?) {
        val loss = AdBidLossReason()
        // The loss code is "1001" only when the winning bid came from TYPE_MiPaiSDK; any other
        // source, or null data, gives "1002".
        if (data?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            loss.lossCode = "1001"
        } else {
            loss.lossCode = "1002"
        }
        // Maps the winner's source to a fixed id string. CSJ and CSJ GroMore share "101", TYPE_KS
        // gives "104", and a null or unlisted source gives "-1".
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
        return true
    }

    override fun show() {
    }

    override fun destroy2() {
        ad?.destroy()
        ad = null
    }

}
