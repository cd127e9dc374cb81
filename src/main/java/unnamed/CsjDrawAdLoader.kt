/*
 * Requests draw-style feed ads from the ByteDance open ad SDK (TTAdSdk) and reports the outcome
 * through loadCallback as a Pair of a success flag and this loader. loadAd builds one AdSlot, then
 * picks the GroMore draw-feed request or the plain express draw-feed request by ad source; each
 * path hands this loader to its own listener. The two static companion methods take a list of
 * loaded ads and check it against nativeAdViews: they wait until both sizes match, drop entries
 * without a view, then report success or a no-fill error. expressAds and drawAds keep the SDK ad
 * objects until destroy2.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTDrawFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class CsjDrawAdLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    /**
     * Called with true and this loader on success, or with false after error has been set.
     */
    val loadCallback: (result: Pair<Boolean, BaseAdLoader>) -> Unit = mLoadCallBack
    /**
     * Set by loadAd to show which request path ran, and used as the prefix of this loader's log
     * lines.
     */
    var logTag = ""
    var loadActivity: Activity? = null

    //只针对普通穿山甲广告
    val expressAds: MutableList<TTNativeExpressAd> = mutableListOf<TTNativeExpressAd>()

    //gromore广告专用
    val drawAds: MutableList<TTDrawFeedAd> = mutableListOf<TTDrawFeedAd>()
    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun sendWinNotification(bindData: BinddingData?, highestBindData: BinddingData?) {
    }

    override fun sendLossNotification(bindData: BinddingData?) {

    }

    /**
     * Both expressAds and drawAds are destroyed and emptied here.
     */
    override fun destroy2() {
        expressAds.forEach {
            it.destroy()
        }
        expressAds.clear()
        drawAds.forEach {
            it.destroy()
        }
        drawAds.clear()
    }

    /**
     * Stores the LoadAd and Activity, builds the request slot and starts exactly one of the two
     * SDK loads.
     */
    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The context must be an Activity; any other Context makes this cast throw
        // ClassCastException before a request is made.
        loadActivity = context as Activity
        // The slot asks for loadCount ads, or 1 when it is null. The express view size is the
        // screen in dp, while the image size is the screen in raw pixels.
        val mTTAdNative = TTAdSdk.getAdManager().createAdNative(loadActivity)
        //创建广告请求参数AdSlot,具体参数含义参考文档
        val adSlot = AdSlot.Builder()
            .setCodeId(loadAd.codeId) //广告位id
            .setSupportDeepLink(true)
            .setAdCount(loadAd.loadCount ?: 1)
            .setExpressViewAcceptedSize(
                getScreenWidthDp(context),
                getScreenHeightDp(context)
            ) //期望模板广告view的size,单位dp
            .setImageAcceptedSize(
                context.resources.displayMetrics.widthPixels,
                context.resources.displayMetrics.heightPixels
            )
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()

        // A null source code becomes an empty string before the comparison, so it falls to the
        // plain express branch; only the GroMore code takes loadDrawFeedAd.
        if (loadAd.adSource?.code?:"" == SdkEnum.TYPE_CSJ_GroMore.code) {
            logTag = "loadDrawAd_gromore"
            mTTAdNative.loadDrawFeedAd(adSlot, DrawFeedLoadCallback(this, loadAd))
        } else {
            logTag = "loadDrawAd___Csj"
            logWarnWithAd("${logTag}___开始请求", loadAd)
            mTTAdNative.loadExpressDrawFeedAd(adSlot, TtNativeExpressListener(this, loadAd))
        }
    }


    companion object {

        @JvmStatic
        fun onAdViewsLoaded(csjAd: CsjDrawAdLoader, adViews: List<*>?) {
            logWarnWithAd("${csjAd.logTag}___getAdView__viewCount=${csjAd.nativeAdViews.size},adCount=${adViews?.size}", csjAd.loadAd)
            // Returns without calling back while the counts differ. Example: with 3 ads and 2
            // entries in nativeAdViews it returns; with 3 entries, one lacking a view, the 2 left
            // are reported as success.
            if (adViews == null || csjAd.nativeAdViews.size != adViews.size) return

            csjAd.nativeAdViews.removeAll { it.view == null }
            if (csjAd.nativeAdViews.isNotEmpty()) {
                csjAd.loadCallback?.invoke(Pair(true, csjAd))
            } else {
                //这里是如果返回的nativeAdViews是空，回调错误
                val eCode = ErrorCodeEnum.get(30004)
                // Reached only when every collected entry had no view: error code 30004 is looked
                // up, its content is put in the message, and failure is reported.
                csjAd.error = AdError(eCode?.code.toString(), "onNativeAdReceived___${eCode?.content}")
                logWarnWithAd("${csjAd.logTag}___onNativeAdReceived__暂无广告填充", csjAd.loadAd)
                csjAd.loadCallback?.invoke(Pair(false, csjAd))

            }
        }

        @JvmStatic
        fun onMediaViewsLoaded(drawAd: CsjDrawAdLoader, mediaViews: List<*>?) {
            // Same size gate, filtering and callbacks as onAdViewsLoaded; only the log label
            // differs.
            logWarnWithAd("${drawAd.logTag}___getMediaAdView__viewCount=${drawAd.nativeAdViews.size},adCount=${mediaViews?.size}", drawAd.loadAd)

            if (mediaViews == null || drawAd.nativeAdViews.size != mediaViews.size) return

            drawAd.nativeAdViews.removeAll { it.view == null }
            if (drawAd.nativeAdViews.isNotEmpty()) {
                drawAd.loadCallback?.invoke(Pair(true, drawAd))
            } else {
                //这里是如果返回的nativeAdViews是空，回调错误
                val eCode = ErrorCodeEnum.get(30004)
                drawAd.error = AdError(eCode?.code.toString(), "onNativeAdReceived___${eCode?.content}")
                logWarnWithAd("${drawAd.logTag}___onNativeAdReceived__暂无广告填充", drawAd.loadAd)
                drawAd.loadCallback?.invoke(Pair(false, drawAd))

            }
        }
    }
}
