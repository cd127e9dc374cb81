/*
 * Wraps an AdView interstitial from the jalnotra SDK behind BaseAdLoader. loadInterstitialAd
 * creates a new InstlManager, starts the load with appId and codeId, and then attaches
 * JalnotraInterstitialListener, which carries the result onward. show, the bid notices and
 * destroy2 all act on that same manager and do nothing once it is null.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.InstlManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Loads an AdView interstitial through an InstlManager and shows it over activity.
 */
class KyInterstitialAd(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var adTag = "loadInterstitial___AdView"
    var interstitialManager: InstlManager? = null

    /**
     * True as soon as a manager exists, even before its ad has loaded.
     */
    override fun isAdReady(): Boolean {
        return interstitialManager != null
    }

    override fun show() {
        interstitialManager?.showInstl(activity)
    }

    fun loadInterstitialAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        interstitialManager = AdManager.createInstlAd()
        interstitialManager?.loadInstlAd(context, loadAd.appId, loadAd.codeId, false)
        // The manager takes its listener only once an ad has been requested.
        interstitialManager?.setInstlListener(JalnotraInterstitialListener(this, loadAd))
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        // Example: a GDT winner gives "gdt", SigMob and KS both give "ks", and a null entry gives
        // "other"; the reason code is always "1007".
        val winAppName = when (mAdLoad?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "csj"
            SdkEnum.TYPE_GDT.code -> "gdt"
            SdkEnum.TYPE_KS.code, SdkEnum.TYPE_SigMob.code -> "ks"
            SdkEnum.TYPE_BD.code -> "bd"
            else -> "other"
        }
        interstitialManager?.notifyLossReason(AdLossInfo(getBiddingPrice(mAdLoad), "1007", winAppName))
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        // Sends only the price of mParams.
        interstitialManager?.notifyWinPrice(getBiddingPrice(mParams))
    }

    override fun destroy2() {
        // Drops the manager without a destroy call; isAdReady then returns false.
        interstitialManager = null
    }
}
