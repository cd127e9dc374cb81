/*
 * Loads one unified native ad through the GDT SDK for a LoadAd and, once adData and renderer are
 * in place, shows it in the view that fits the target position. loadAd creates a NativeUnifiedAD
 * with a NativeUnifiedAdListener bound to this loader and requests a single ad. The bidding
 * methods turn win and loss outcomes into parameter maps that adData sends back to the SDK.
 * destroy2 releases adData and the position views.
 */
package unnamed

import android.content.Context
import android.util.Pair
import android.view.View
import com.qq.e.ads.nativ.NativeUnifiedAD
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.teltalor.sdk.datasource.bean.PostionEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class GdtNativeAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var context: Context? = null
    var logTag = "loadFeedAd___CustomAd___GDT"
    val loadCallback: (result: Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    var adData: NativeUnifiedADData? = null
    var renderer: NativeAdLoader? = null
    var splashView: SplashAdView? = null
    var interactionView: View? = null
    var bannerView: View? = null
    var nativeAd: NativeUnifiedAD? = null
    /**
     * Read only by sendLossNotification; null counts as false.
     */
    var lossFlag: Boolean? = false
    override fun isAdReady(): Boolean {
        // Ready only when adData exists and reports itself valid.
        return adData?.isValid == true
    }

    override fun show() {
        // Nothing is shown unless both activity and renderer are set. The view passed follows
        // targetPositionType: splash, interaction or banner, and null for any other type; a
        // missing loadAd passes 0 as the type.
        if (activity != null && renderer != null) {
            renderer?.showAd(
                activity!!
                , loadAd?.targetPositionType ?: 0 ,
                if (loadAd?.targetPositionType == PostionEnum.TYPE_splash.code) splashView
                else if (loadAd?.targetPositionType == PostionEnum.TYPE_interaction.code) interactionView
                else if (loadAd?.targetPositionType == PostionEnum.TYPE_banner.code) bannerView
                else null,
                container
            )
        }

    }
    fun loadAd(
        context: Context,
        ad: LoadAd,
    ) {
        this.context = context
        loadAd = ad
        val placementId = ad.codeId ?: ""
        nativeAd = NativeUnifiedAD(context, placementId, NativeUnifiedAdListener(this, ad, context))
        // Requests exactly one ad, whatever loadCount the LoadAd carries.
        nativeAd!!.loadData(1)
    }


    override fun sendLossNotification(bindData: BinddingData?) {

        val notifyParam: MutableMap<String, Any> = HashMap()
        notifyParam["winPrice"] = getBiddingPrice(bindData)
        // lossReason is 1 when lossFlag is true and 2 otherwise.
        if (lossFlag ?: false) {
            notifyParam["lossReason"] = 1
        } else {
            notifyParam["lossReason"] = 2
        }
        // adnId depends on the winner: a GDT winner with bindingType 1 gives 2, a GDT winner with
        // any other type gives 1, and any other or missing source gives 4.
        if (bindData?.mAdLoad?.adSource?.code == SdkEnum.TYPE_GDT.code) {
            if (bindData?.mAdLoad?.bindingType == 1) {
                notifyParam["adnId"] = 2
            } else {
                notifyParam["adnId"] = 1
            }
        } else {
            notifyParam["adnId"] = 4
        }
        adData?.sendLossNotification(notifyParam)
    }

    override fun sendWinNotification(bindData: BinddingData?, highestBindData: BinddingData?) {
        val notifyParam: MutableMap<String, Any> = HashMap()
        // Prices from bindData and highestBindData go under the two named keys.
        PriceMapFiller.putPrices(bindData, notifyParam, "expectCostPrice", highestBindData, "highestLossPrice")
        adData?.sendWinNotification(notifyParam)
    }

    override fun destroy2() {
        adData?.destroy()
        adData = null
        interactionView = null
        splashView = null
        bannerView = null
    }
}
