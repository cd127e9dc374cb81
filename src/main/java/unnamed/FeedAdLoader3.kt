/*
 * Loads UBiX native express ads for a LoadAd and reports the outcome through loadCallback. load
 * requests ads through a UBiXNativeExpressManager, with ExpressAdLoadCallback as the result
 * listener. onAdsReceived decides success from nativeAdViews. Bidding results go to every ad in
 * expressAds, and destroy2 destroys them and empties the list. isAdReady is always true and show
 * does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import android.view.ViewGroup
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.ubix.ssp.open.AdSize
import com.ubix.ssp.open.UBiXAdLossInfo
import com.ubix.ssp.open.manager.UBiXAdManager
import com.ubix.ssp.open.nativee.express.NativeExpressAd
import com.ubix.ssp.open.nativee.express.UBiXNativeExpressManager

class FeedAdLoader3(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var logTag = "loadFeed___UBiX"
    private var expressManager: UBiXNativeExpressManager? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack

    val expressAds: MutableList<NativeExpressAd> = mutableListOf()
    override fun isAdReady() = true

    override fun show() {}

    fun load(context: Context, loadAd: LoadAd) {
        activity = context as Activity
        this.loadAd = loadAd
        expressManager = UBiXAdManager.createNativeExpressAd()
        // Both dimensions depend on the sign of the width. For example, width -1 and height 300
        // give MATCH_PARENT × WRAP_CONTENT. Width 640 and height 360 give 640 × 360. Null values
        // count as 0.
        expressManager?.loadNativeExpressAd(
            activity,
            loadAd.codeId,
            AdSize(
                if ((loadAd.width ?: 0) < 0) ViewGroup.LayoutParams.MATCH_PARENT else (loadAd.width
                    ?: 0),
                if ((loadAd.width ?: 0) < 0) ViewGroup.LayoutParams.WRAP_CONTENT else (loadAd.height
                    ?: 0)
            ),
            ExpressAdLoadCallback(
                this@FeedAdLoader3,
                loadAd
            )
        )
        // The request is configured first, and only this call starts it.
        expressManager?.loadAd()
    }

    override fun sendLossNotification(data: BinddingData?) {
        // lossReason and winPrice are fixed for every call; only winPlatform varies with the bid's
        // source code, and any unmatched or null code gives "other".
        val info = UBiXAdLossInfo().apply {
            lossReason = "103"
            winPrice = 100L
            winPlatform = when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ_GroMore.code -> "gromore"
                SdkEnum.TYPE_CSJ.code -> "chuanshanjia"
                SdkEnum.TYPE_GDT.code -> "youlianghui"
                SdkEnum.TYPE_BD.code -> "baiqingteng"
                SdkEnum.TYPE_KS.code -> "kuaishou"
                SdkEnum.TYPE_TianXuanDK.code -> "UBiX"
                else -> "other"
            }
        }
        for (expressAd in expressAds) {
            expressAd?.lossNotice(info)
        }
    }

    /**
     * Every ad receives the price taken from data2; data is unused.
     */
    override fun sendWinNotification(data: BinddingData?, data2: BinddingData?) {
        for (expressAd in expressAds) {
            expressAd?.winNotice(getBiddingPrice(data2))
        }
    }

    /**
     * Nothing is reported for a null list or while nativeAdViews and ads differ in count. For
     * example, 3 ads with 2 recorded views return silently.
     */
    fun onAdsReceived(ads: List<NativeExpressAd>?) {
        if (ads == null) return
        if (nativeAdViews.size != ads.size)
            return
        // Null views are dropped after the count check, so an empty result means that every
        // received ad lacked a view.
        nativeAdViews.removeAll { it.view == null }

        if (nativeAdViews.isEmpty()) {
            error = AdError(
                ErrorCodeEnum.get(30004)?.code.toString(),
                "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
            )
            AdUtils.logWarnWithAd("${logTag}___onNativeAdReceived__暂无广告填充", loadAd)
            loadCallback?.invoke(
                Pair.create(
                    false,
                    this
                )
            )
        } else
            loadCallback?.invoke(
                Pair.create(
                    true,
                    this
                )
            )
    }

    /**
     * The list is cleared so later win or loss notifications reach no ads; nativeAdViews is left
     * untouched.
     */
    override fun destroy2() {

        for (expressAd in expressAds) {
            expressAd?.destroy()
        }
        expressAds.clear()
        expressManager = null
    }
}
