/*
 * Loads and shows a full-screen splash through PtgAdSdk and reports bidding outcomes to it. load
 * builds a slot sized to the screen and hands the result to SplashLoadCallback; it does not assign
 * splashAd itself, so isAdReady, show and the bid notifications act only once splashAd is
 * non-null. destroy2 releases the ad and clears the reference.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.tuoxin.adsdk.lib.PtgAdSdk
import com.tuoxin.adsdk.lib.interf.PtgSplashAd
import com.tuoxin.adsdk.lib.model.AdBidLossReason
import com.tuoxin.adsdk.lib.model.AdSlot

class FanweiSplashAd(
    mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var splashAd: PtgSplashAd? = null
    var logTag = "loadSplash___Fanwei"
    private var context: Context? = null

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${splashAd?.isReady}", loadAd)
        // False whenever splashAd is null or not ready.
        return splashAd?.isReady == true && splashAd != null
    }

    override fun show() {
        // Does nothing without a container; otherwise the container is emptied before the ad is
        // drawn into it.
        container?.run {
            removeAllViews()
            splashAd?.showAd(this)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.context = context
        this.loadAd = loadAd
        // The accepted express view size is the full screen in dp, taken from AdUtils.
        val slot = AdSlot.Builder().setPtgSlotId(loadAd.codeId).setExpressViewAcceptedDpSize(AdUtils.getScreenWidthDp(context), AdUtils.getScreenHeightDp(context)).build()
        PtgAdSdk.get().loadSplashAd(context, slot, SplashLoadCallback(this, loadAd))
    }

    override fun sendWinNotification(
        winBinddingData: BinddingData?,
        highBinddingData: BinddingData?
    ) {
        splashAd?.notifyBidWin(getBiddingPrice(winBinddingData), getBiddingPrice(highBinddingData))
    }

    override fun sendLossNotification(binddingData: BinddingData?) {
        val adBidLossReason = AdBidLossReason()
        // Loss code is "1001" only when the winner's source is TYPE_MiPaiSDK; a null source or any
        // other source gives "1002".
        if (binddingData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_MiPaiSDK.code) {
            adBidLossReason.setLossCode("1001")
        } else {
            adBidLossReason.setLossCode("1002")
        }
        val code = binddingData?.mAdLoad?.adSource?.code
        // For example, a TYPE_KS source gives win adn id "104"; null or unlisted sources give
        // "-1".
        if (code == SdkEnum.TYPE_CSJ.code || code == SdkEnum.TYPE_CSJ_GroMore.code) {
            adBidLossReason.setWinAdnId("101")
        } else if (code == SdkEnum.TYPE_GDT.code) {
            adBidLossReason.setWinAdnId("102")
        } else if (code == SdkEnum.TYPE_BD.code) {
            adBidLossReason.setWinAdnId("103")
        } else if (code == SdkEnum.TYPE_KS.code) {
            adBidLossReason.setWinAdnId("104")
        } else if (code == SdkEnum.TYPE_SigMob.code) {
            adBidLossReason.setWinAdnId("110")
        } else {
            adBidLossReason.setWinAdnId("-1")
        }
        // The winner's price comes from the same binddingData used for the codes.
        adBidLossReason.setWinPrice(getBiddingPrice(binddingData))
        splashAd?.notifyBidLoss(adBidLossReason)
    }

    override fun destroy2() {
        splashAd?.destroy()
        splashAd = null
    }
}
