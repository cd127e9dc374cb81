/*
 * Loads and shows a banner express ad through PtgAdSdk. TuoxinExpressAdListener receives the load
 * result and reports through loadCallback. show() places the ad's express view into the container.
 * The bidding methods forward win and loss notices to the loaded nativeAd. destroy2() releases it,
 * after which isAdReady() is false.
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

class FanweiBannerAd(mLoadCallBack: (pair: Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var nativeAd: PtgNativeExpressAd? = null
    var context: Context? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadBanner___Fanwei"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${nativeAd?.isReady}", loadAd)
        // Ready only when nativeAd exists and reports isReady true; a null isReady counts as not
        // ready.
        return nativeAd?.isReady ?: false && nativeAd != null
    }

    override fun show() {
        // With no container nothing happens; otherwise any existing views are removed, so the
        // banner replaces earlier content.
        container?.let {
            val view = nativeAd?.expressAdView
            it.removeAllViews()
            it.addView(view)
        }
    }

    override fun sendLossNotification(highData: BinddingData?) {
        val reason = AdBidLossReason()
        // "1001" when the winner came from MiPai, "1002" otherwise
        reason.lossCode =
            if (highData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) "1001" else "1002"
        // id of the winning ad network
        reason.winAdnId =
            when (highData?.mAdLoad?.adSource?.code) {
                // CSJ and its GroMore variant share one id, and a null highData or any unlisted
                // source gets "-1".
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "101"
                SdkEnum.TYPE_GDT.code -> "102"
                SdkEnum.TYPE_BD.code -> "103"
                SdkEnum.TYPE_KS.code -> "104"
                SdkEnum.TYPE_SigMob.code -> "110"
                else -> "-1"
            }
        // Null highData also leaves lossCode as "1002".
        reason.winPrice = getBiddingPrice(highData)
        nativeAd?.notifyBidLoss(reason)
    }

    fun load(
        context: Context,
        loadAd: LoadAd,
    ) {
        this.context = context
        this.loadAd = loadAd
        val slot =
            AdSlot.Builder()
                .setPtgSlotId(loadAd.codeId)
                .build()
        PtgAdSdk.get().loadBannerExpressAd(context, slot, TuoxinExpressAdListener(this, loadAd))
    }

    override fun sendWinNotification(
        highData: BinddingData?,
        lowData: BinddingData?,
    ) {
        // Sends both the winning and the second-place price.
        nativeAd?.notifyBidWin(getBiddingPrice(highData), getBiddingPrice(lowData))
    }

    override fun destroy2() {
        nativeAd?.destroy()
        nativeAd = null
    }
}
