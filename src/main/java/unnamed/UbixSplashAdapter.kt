/*
 * Adapts a UBiX splash ad to BaseAdLoader. load casts the context to an Activity, creates a spread
 * ad manager, registers the slot and a listener that receives this adapter, sets a skip time and
 * starts loading. The manager is shown into the inherited container and checked with isValid for
 * readiness. Bid wins are reported with a price from getBiddingPrice, and losses with a
 * UBiXAdLossInfo built from the winner's source.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.splash.UBiXSplashManager

class UbixSplashAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {
    var splashManager: UBiXSplashManager? = null
    val adTag = "loadSplash___UBiX"
    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit
    private lateinit var hostActivity: Activity

    init {
        this.loadCallback = mLoadCallBack
    }

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${adTag}___isReady=${splashManager?.isValid}", loadAd)
        return splashManager?.isValid == true && splashManager != null
    }

    override fun show() {
        val group: ViewGroup? = container
        // Without a container the ad is never drawn.
        if (group != null) {
            splashManager?.showAd(group)
        }
    }

    fun load(context: Context, ad: LoadAd) {
        hostActivity = context as Activity
        this.loadAd = ad
        val adManager = UBiXAdManager.createSpreadAd()
        this.splashManager = adManager
        this.splashManager?.loadSplashAd(hostActivity, ad.codeId, UbixSplashListener(this, ad))
        // The skip time is applied after loadSplashAd has registered the slot and before loadAd
        // starts the request.
        this.splashManager?.setSkipTime(5000)
        this.splashManager?.loadAd()
    }

    override fun sendLossNotification(loadAd: BinddingData?) {

        val adLossInfo = UBiXAdLossInfo()
        // Every branch sets the same reason and a fixed winPrice of 100; only winPlatform varies
        // with the winning source. For example, a GDT winner gives youlianghui, while a null
        // loadAd or an unknown source falls to other.
        when (loadAd?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code -> {
                adLossInfo.lossReason = "103"
                adLossInfo.winPrice = 100
                adLossInfo.winPlatform = "chuanshanjia"
            }

            SdkEnum.TYPE_CSJ_GroMore.code -> {
                adLossInfo.lossReason = "103"
                adLossInfo.winPrice = 100
                adLossInfo.winPlatform = "gromore"
            }

            SdkEnum.TYPE_GDT.code -> {
                adLossInfo.lossReason = "103"
                adLossInfo.winPrice = 100
                adLossInfo.winPlatform = "youlianghui"
            }

            SdkEnum.TYPE_BD.code -> {
                adLossInfo.lossReason = "103"
                adLossInfo.winPrice = 100
                adLossInfo.winPlatform = "baiqingteng"
            }

            SdkEnum.TYPE_KS.code -> {
                adLossInfo.lossReason = "103"
                adLossInfo.winPrice = 100
                adLossInfo.winPlatform = "kuaishou"
            }

            SdkEnum.TYPE_TianXuanDK.code -> {
                adLossInfo.lossReason = "103"
                adLossInfo.winPrice = 100
                adLossInfo.winPlatform = "UBiX"
            }

            else -> {
                adLossInfo.lossReason = "103"
                adLossInfo.winPrice = 100
                adLossInfo.winPlatform = "other"
            }
        }
        // Sent only when the manager exists; after destroy2 this call does nothing.
        splashManager?.lossNotice(adLossInfo)
    }

    override fun sendWinNotification(loadAd: BinddingData?, binddingData: BinddingData?) {
        splashManager?.winNotice(getBiddingPrice(binddingData))
    }

    override fun destroy2() {
        splashManager?.destroy()
        // Nulling the manager makes isAdReady false and turns later show or bid calls into no-ops.
        splashManager = null
    }
}
