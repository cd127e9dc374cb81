/*
 * Loads Adgain native feed ads for one LoadAd and reports a single outcome through the callback
 * given to the constructor. load builds an AdRequest and passes a NativeFeedLoadCallback bound to
 * this loader to NativeUnifiedAd. Render results gathered in nativeAdViews are checked by
 * onNativeAdsRendered, which invokes loadCallBack with true or false. The NativeAdData objects in
 * nativeAds receive bidding notifications and are destroyed by destroy2.
 */
package unnamed

import android.content.Context
import android.util.Pair
import com.adgain.sdk.api.AdRequest
import com.adgain.sdk.api.NativeAdData
import com.adgain.sdk.api.NativeUnifiedAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * 【信息流】【Adgain】
 *
 */
class AdgainFeedAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    var context: Context? = null
    var nativeAds = mutableListOf<NativeAdData>()
    var loadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = null
    var logTag: String = "loadFeedAd___Adgain"

    init {
        this.loadCallBack = mLoadCallBack
    }

    /**
     * Always reports ready, without checking the loaded ads.
     */
    override fun isAdReady(): Boolean {
        return true
    }

    fun load(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        this.context = context
        // A null width or height from loadAd is sent as 0.
        val builder = AdRequest.Builder()
            // 代码位 ID
            .setCodeId(loadAd.codeId)
            // 设置期望广告的尺寸
            .setWidth(loadAd.width ?: 0)
            .setHeight(loadAd.height ?: 0)
            .build()
        NativeUnifiedAd(builder, NativeFeedLoadCallback(this, loadAd)).loadAd()
    }

    /**
     * 所有广告都有了渲染结果后，回调加载成功或无填充。
     */
    fun onNativeAdsRendered(list: List<*>?) {
        if (list == null) {
            return
        }
        // Waits until there is one render result per ad. With a list of 3 ads, calls made after 1
        // or 2 results return without a callback, and the call after the third result decides
        // between success and no fill.
        if (nativeAdViews.size == list.size) {
            // 去掉渲染失败、没有 View 的条目
            nativeAdViews.removeAll { it.view == null }
            if (!nativeAdViews.isNullOrEmpty()) {
                loadCallBack?.invoke(Pair.create(true, this))
            } else {
                // Every entry was removed, so the loader stores the error from ErrorCodeEnum entry
                // 30004 and reports failure.
                error = AdError(
                    ErrorCodeEnum.get(30004)?.code.toString(),
                    "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                )
                logWarnWithAd("${logTag}___onNativeAdReceived__暂无广告填充", loadAd)
                loadCallBack?.invoke(Pair.create(false, this))
            }
        }
    }

    override fun show() {

    }

    /**
     * Destroys each NativeAdData and empties the list, so later bidding notifications reach no ad.
     */
    override fun destroy2() {
        nativeAds.forEach {
            it.destroy()
        }
        nativeAds.clear()
    }

    override fun sendLossNotification(sucPrice: BinddingData?) {
        val extraMap: HashMap<String, Any?> = HashMap()
        extraMap["winPrice"] = getBiddingPrice(sucPrice)
        extraMap["thirdMediation"] = "Acme_AD"
        nativeAds.forEach {
            it?.sendLossNotification(extraMap)
        }
    }

    override fun sendWinNotification(curPrice: BinddingData?, sucPrice: BinddingData?) {
        val extraMap: HashMap<String, Any?> = HashMap()
        extraMap["expectCostPrice"] = getBiddingPrice(curPrice)
        extraMap["highestLossPrice"] = getBiddingPrice(sucPrice)
        extraMap["thirdMediation"] = "Acme_AD"
        nativeAds.forEach {
            it?.sendWinNotification(extraMap)
        }
    }
}
