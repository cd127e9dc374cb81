/*
 * Loads feed ads through a RecyclerMixAdEventLoader and reports the outcome through loadCallback.
 * loadFeedAd must run first: it stores the Activity and LoadAd, builds the ad slot and gives the
 * loader a MeishuFeedLoadListener bound to this object. onNativeAdReceived then compares the
 * rendered views in nativeAdViews with the received list before it reports success or failure. Win
 * and loss notices reach only the ads held in adList, and destroy2 releases both the loader and
 * that list.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.meishu.sdk.core.ad.MsAdSlot
import com.meishu.sdk.core.ad.recycler.RecyclerAdData
import com.meishu.sdk.core.ad.recycler.RecyclerMixAdEventLoader
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class FeedAdLoader4 constructor(mLoadCallBack: (loadResult:Pair<Boolean,BaseAdLoader>)->Unit): BaseAdLoader() {

    /**
     * Receives Pair(true, this) when at least one ad view is usable and Pair(false, this)
     * otherwise.
     */
    val loadCallback: ((loadResult:Pair<Boolean,BaseAdLoader>)->Unit)? = mLoadCallBack
    var logTag = "loadFeedAd___Ms"
    private var loadActivity: Activity? = null
    /**
     * Ads that receive bidding notices; a null list makes both notify methods do nothing, and
     * destroy2 sets it back to null.
     */
    var adList: MutableList<RecyclerAdData>? = null
    private var eventLoader: RecyclerMixAdEventLoader?=null

    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {

    }

    override fun sendLossNotification(data: BinddingData?) {
        val map = HashMap<String, Any>()
        // winPrice comes from the winning bid's data; lossReason and adnId are fixed values passed
        // as given.
        map["winPrice"] = getBiddingPrice(data)
        map["lossReason"] = 10001
        map["adnId"] = 2
        adList?.let{
            for (msNativeAd in it) {
                msNativeAd.sendLossNotification(map)
            }
        }
    }

    override fun sendWinNotification(originData: BinddingData?, secondaryData: BinddingData?) {
        val map = HashMap<String, Any>()
        // expectCostPrice is this loader's own bid price and highestLossPrice is the runner-up's
        // price.
        map["expectCostPrice"] = getBiddingPrice(originData)
        map["highestLossPrice"] = getBiddingPrice(secondaryData)
        adList?.let{
            for (msNativeAd in it) {
                msNativeAd.sendWinNotification(map)
            }
        }
    }

    override fun destroy2() {
        // The loader is destroyed and then nulled, so a second call to destroy2 finds nothing to
        // release.
        eventLoader?.destroy()
        eventLoader = null
        adList?.clear()
        adList = null
    }

    fun loadFeedAd(context: Context, loadAd: LoadAd){
        // Throws ClassCastException if the caller passes a Context that is not an Activity.
        loadActivity = context as Activity
        this.loadAd = loadAd
        // Missing LoadAd values fall back to an empty pid, a fetch count of 1, a width of 370 dp
        // and a height of 0 dp; width and height are converted to pixels.
        val mMsAdSlot = MsAdSlot.Builder()
            .setPid(loadAd.codeId ?: "")
            .setFetchCount(loadAd.loadCount ?: 1)
            .setWidth(AdUtils.dpToPx(context, (loadAd.width ?: 370).toFloat()))
            .setHeight(AdUtils.dpToPx(context, (loadAd.height ?: 0).toFloat()))
            .setIsVideoAutoPlay(true)
            .build()
        eventLoader = RecyclerMixAdEventLoader(context, mMsAdSlot, MeishuFeedLoadListener(this, loadAd, context))
        eventLoader?.loadAd()
    }

    /**
     * Reports the load result once every received ad has been turned into a view.
     */
    fun onNativeAdReceived(list: List<RecyclerAdData>?) {
        if (list == null) return
        // Reports only when the view count matches the received count: 3 ads with 3 views are
        // reported, while 3 ads with 2 views produce no callback from this call.
        if (nativeAdViews.size == list.size) {
            // Views that could not be rendered are not offered
            nativeAdViews.removeAll { it.view == null }
            if (!nativeAdViews.isNullOrEmpty()) {
                loadCallback?.invoke(Pair(true, this))
            } else {
                // If entry 30004 is missing, the safe call yields null and toString() turns it
                // into the text "null".
                error = AdError(
                        ErrorCodeEnum.get(30004)?.code.toString(),
                        "onNativeAdReceived___${ErrorCodeEnum.get(30004)?.content}"
                    )
                AdUtils.logWarnWithAd("${logTag}___onNativeAdReceived__暂无广告填充", loadAd)
                loadCallback?.invoke(Pair(false, this))
            }
        }
    }

}
