/*
 * Loads feed ads for one slot and tells the caller whether any usable ad views came back, through
 * the callback given to the constructor. loadAd builds the request and picks one of two listener
 * paths from the ad source. The bind methods attach render, interaction and dislike handlers to a
 * single ad. The render-complete methods decide success once nativeAdViews has one entry for every
 * ad in the list. loadAd must run before the bind methods, because they pass loadActivity to the
 * dislike callbacks.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class NativeFeedAdLoader(mLoadCallBack: (Pair<Boolean,BaseAdLoader>)->Unit): BaseAdLoader(){
    var adTag = "loadFeedAd___Csj"
    private var loadActivity: Activity? = null
    private var loadCallback: ((Pair<Boolean,BaseAdLoader>)->Unit)? = null
    val expressAds: MutableList<TTNativeExpressAd> = mutableListOf()
    val feedAds: MutableList<TTFeedAd> = mutableListOf()

    init {
        this.loadCallback = mLoadCallBack
    }

    fun getLoadCallback(): ((Pair<Boolean,BaseAdLoader>)->Unit)? {
        return loadCallback
    }

    fun loadAd(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        // The context must be an Activity, since any other Context makes this cast throw
        // ClassCastException.
        this.loadActivity = context as Activity
        val manager: TTAdManager = TTAdSdk.getAdManager()
        val mTTAdNative = manager.createAdNative(loadActivity)
        val slot = AdSlot.Builder()
            .setCodeId(loadAd.codeId)
            .setSupportDeepLink(true)
            .setAdCount(loadAd.loadCount?: 1)
            .setExpressViewAcceptedSize(
                (if(loadAd.width?:0 >= 375)loadAd.width?:375 else 375).toFloat(), 0f)
            .setAdLoadType(TTAdLoadType.LOAD)
            .build()
        // Sources whose code matches the GroMore type take the feed-ad path. Every other source,
        // including a null one, takes the express path. adTag is reset on each call so that log
        // lines show which path was taken.
        if((this.loadAd?.adSource?.code ?: "") == SdkEnum.TYPE_CSJ_GroMore.code){
            adTag = "loadFeedAd_gromore"
            mTTAdNative.loadFeedAd(slot,PangleFeedLoadListener(this,loadAd))
        }else{
            adTag = "loadFeedAd___Csj"
            mTTAdNative.loadNativeExpressAd(slot,ExpressAdListener2(this,loadAd))
        }
    }

    override fun sendWinNotification(myPrice: BinddingData?, otherPrice: BinddingData?) {
    }

    override fun sendLossNotification(otherPrice: BinddingData?) {
    }

    override fun show() {
    }

    /**
     * Always reports ready, whatever has been loaded.
     */
    override fun isAdReady(): Boolean {
        return true
    }

    fun onExpressAdsRendered(list: List<*>?) {
        // Returns early until nativeAdViews holds one entry per ad in the list. With 3 ads, calls
        // made while it holds 1 or 2 entries invoke no callback.
        if (list != null && nativeAdViews.size == list.size) {
            // drop the ads whose view could not be rendered
            nativeAdViews.removeAll { it.view == null }
            if (!nativeAdViews.isNullOrEmpty()) {
                loadCallback?.invoke(Pair.create(true, this))
            } else {
                error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content)
                AdUtils.logWarnWithAd("${adTag}___onNativeAdReceived__暂无广告填充", loadAd)
                loadCallback?.invoke(Pair.create(false, this))
            }
        }
    }

    fun onFeedAdsRendered(list: List<*>?) {
        // Follows the same completion rule as onExpressAdsRendered, for the feed-ad path.
        if (list != null && nativeAdViews.size == list.size) {
            // drop the ads whose view could not be rendered
            nativeAdViews.removeAll { it.view == null }
            if (!nativeAdViews.isNullOrEmpty()) {
                loadCallback?.invoke(Pair.create(true, this))
            } else {
                error = AdError(ErrorCodeEnum.get(30004)?.code.toString(), "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content)
                AdUtils.logWarnWithAd("${adTag}___onNativeAdReceived__暂无广告填充", loadAd)
                loadCallback?.invoke(Pair.create(false, this))
            }
        }
    }

    fun bindExpressAd(expressAd:TTNativeExpressAd){
        expressAd.setExpressInteractionListener(TTFeedExpressListener(this,expressAd))
        expressAd.setDislikeCallback(loadActivity, ExpressDislikeCallback(expressAd,this))
    }

    fun bindFeedAd(feedAd:TTFeedAd){
        feedAd.setExpressRenderListener(TemplateRenderListener(this,feedAd))
        feedAd.setDislikeCallback(loadActivity, DislikeCallback2(feedAd,this))
    }

    override fun destroy2() {
        //释放信息流广告对象
        for (expressAd in expressAds) {
            expressAd.destroy()
        }
        expressAds.clear()
    }
}
