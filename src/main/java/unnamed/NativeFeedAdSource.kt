/*
 * Loads a batch of native feed ads and reports the batch outcome. load creates a NativeManager,
 * sets a listener and a size, and then requests loadCount ads, or 1 when loadCount is null.
 * onAdsReceived acts only when nativeAdViews has as many entries as the received list. It then
 * drops entries whose view is null and reports success if any remain; otherwise it sets error and
 * reports failure. Win and loss notices go to every ad in nativeAds.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.jalnotra.open.AdLossInfo
import com.jalnotra.open.AdManager
import com.jalnotra.open.NativeAd
import com.jalnotra.open.NativeManager
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class NativeFeedAdSource constructor(
    val loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit
) : BaseAdLoader() {

    private val nativeAds: MutableList<NativeAd> = mutableListOf()
    private val logTag: String = "loadFeed___AdView"
    private lateinit var context: Context
    private var manager: NativeManager? = null

    /**
     * Readiness is always true and show does nothing for this source.
     */
    override fun isAdReady(): Boolean = true

    override fun show() {}

    fun load(context: Context, loadAd: LoadAd) {
        this@NativeFeedAdSource.context = context
        this@NativeFeedAdSource.loadAd = loadAd
        manager = AdManager.createNativeAd()
        manager?.loadNativeAd(this@NativeFeedAdSource.context, loadAd.appId, loadAd.codeId)
        manager?.setNativeListener(NativeAdLoadCallback(this@NativeFeedAdSource,loadAd))
        // The width falls back to 370 when loadAd.width is null, and the height is passed as 0.
        manager?.setAdSize(loadAd.width?:370, 0)
        manager?.requestAd(loadAd.loadCount ?: 1)
    }

    override fun sendLossNotification(bindData: BinddingData?) {
        // Maps the winning bidder's source to a short SDK name. A null bindData or an unlisted
        // code gives "other".
        val sdkType = when (bindData?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> "csj"
            SdkEnum.TYPE_GDT.code -> "gdt"
            SdkEnum.TYPE_KS.code, SdkEnum.TYPE_SigMob.code -> "ks"
            SdkEnum.TYPE_BD.code -> "bd"
            else -> "other"
        }
        val lossInfo = AdLossInfo(
            getBiddingPrice(bindData), "1007", sdkType
        )
        // Every ad in the batch gets the same loss info. An empty list sends nothing.
        nativeAds.forEach {
            it?.notifyLossReason(lossInfo)
        }
    }

    override fun sendWinNotification(bidBindDataModel: BinddingData?, bindData: BinddingData?) {
        nativeAds.forEach {
            it?.notifyWinPrice(getBiddingPrice(bindData))
        }
    }

    override fun destroy2() {
        // Only the manager reference is cleared; nativeAds keeps its contents.
        manager = null
    }

    companion object {
        @JvmStatic
        fun getNativeAds(source: NativeFeedAdSource): MutableList<NativeAd> = source.nativeAds

        @JvmStatic
        fun getLogTag(source: NativeFeedAdSource): String = source.logTag

        /** Drops ad views without a view once all ads arrived and reports whether any are left. */
        @JvmStatic
        fun onAdsReceived(source: NativeFeedAdSource, ads: ArrayList<*>?) {
            if (ads != null) {
                // For example, with 3 received ads this runs only once nativeAdViews also holds 3.
                // If one of those has a null view, 2 remain and success is reported. When the
                // sizes differ, neither callback fires.
                if (source.nativeAdViews.size == ads.size) {
                    source.nativeAdViews.removeAll { it.view == null }
                    if (!source.nativeAdViews.isNullOrEmpty()) {
                        source.loadCallback.invoke(Pair.create(true, source))
                        return
                    } else {
                        // The code and message come from the ErrorCodeEnum entry 30004. If that
                        // lookup returns null, the code text becomes "null".
                        source.error = AdError(
                            ErrorCodeEnum.get(30004)?.code.toString(),
                            "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                        )
                        AdUtils.logWarnWithAd("${source.logTag}___onNativeAdReceived__\u6682\u65e0\u5e7f\u544a\u586b\u5145", source.loadAd)
                        source.loadCallback.invoke(Pair.create(false, source))
                    }
                }
            }
        }
    }
}
