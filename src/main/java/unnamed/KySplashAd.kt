/*
 * Wraps a SpreadManager splash ad for the bidding flow. loadSplashAd creates the manager, starts
 * loading with the LoadAd's app and code ids, and attaches a SpreadAdListener that holds this
 * loader. show draws the ad into container, win and loss notices go to the manager, and destroy2
 * releases it. isAdReady checks only that a manager exists, not whether loading has finished.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.SpreadManager
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class KySplashAd constructor(mLoadCallBack: (loadResult:Pair<Boolean,BaseAdLoader>)->Unit): BaseAdLoader() {

    val loadCallback: ((loadResult:Pair<Boolean,BaseAdLoader>)->Unit)? = mLoadCallBack
    internal var spreadManager: SpreadManager? = null
    internal var logTag = "loadSplash___AdView"
    private var context: Context? = null

    override fun isAdReady(): Boolean {
        return spreadManager != null
    }

    override fun show() {
        val group = container
        // Nothing is shown while no container has been set.
        if (group != null) {
            spreadManager?.showAd(group)
        }

    }

    override fun sendLossNotification(data: BinddingData?) {
        // The channel name comes from the winner's adSource code. SigMob is grouped with "ks", and
        // a null or unknown code gives "other". The value "1007" is passed as given.
        val adLossInfo = AdLossInfo(
            getBiddingPrice(data),
            "1007",
            when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "csj"
                SdkEnum.TYPE_GDT.code -> "gdt"
                SdkEnum.TYPE_KS.code,SdkEnum.TYPE_SigMob.code -> "ks"
                SdkEnum.TYPE_BD.code -> "bd"
                else -> "other"
            }
        )
        spreadManager?.notifyLossReason(adLossInfo)
    }

    override fun sendWinNotification(originData: BinddingData?, secondaryData: BinddingData?) {
        // The reported win price is the runner-up's bid, not this ad's own price.
        spreadManager?.notifyWinPrice(getBiddingPrice(secondaryData))
    }

    override fun destroy2() {
        // Destroys and clears the manager only if one exists, so repeated calls are harmless.
        spreadManager?.let { spreadManager2 ->
            spreadManager2.destroy()
            spreadManager = null
        }
    }

    fun loadSplashAd(context: Context, loadAd: LoadAd){
        this.context = context
        this.loadAd = loadAd

        spreadManager = AdManager.createSpreadAd()
        spreadManager?.loadSpreadAd(this.context, loadAd.appId, loadAd.codeId)
        spreadManager?.setSpreadListener(SpreadAdListener(this, loadAd))
    }

}
