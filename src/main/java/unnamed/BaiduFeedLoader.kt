/*
 * Wraps the Baidu native manager so express feed ads can be loaded and take part in bidding. load
 * creates the manager and passes this loader to BaiduExpressAdListener. handleLoadedAds reports
 * the outcome through mLoadCallBack once nativeAdViews matches the delivered list. The win and
 * loss notices, and destroy2, all act on whatever ExpressResponse objects are held in expressAds
 * at the time of the call.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/*
 * 百度信息流
 */
class BaiduFeedLoader(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) :
    BaseAdLoader() {

    var mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadFeedAd___Bd"
    private var loadActivity: Activity? = null
    var expressAds: MutableList<ExpressResponse> = mutableListOf()
    private var nativeManager: BaiduNativeManager? = null

    override fun isAdReady(): Boolean {
        return true
    }

    override fun show() {
    }

    /**
     * The context is cast to Activity, so a non-Activity context throws before any request is
     * made. A missing width or height is sent as 0.
     */
    fun load(activity: Context, loadADInfo: LoadAd) {
        loadAd = loadADInfo
        loadActivity = activity as Activity
        nativeManager = BaiduNativeManager(loadActivity, loadADInfo.codeId)
        val requestParameters: RequestParameters =
            RequestParameters.Builder().setWidth(loadADInfo.width ?: 0)
                .setHeight(loadADInfo.height ?: 0).build()
        nativeManager?.loadExpressAd(
            requestParameters,
            BaiduExpressAdListener(
                this,
                loadADInfo
            )
        )
    }


    /**
     * Builds one loss report and sends it to every response in expressAds. The ecpm is the other
     * bid's price, or 1 when that price is zero or negative.
     */
    override fun sendLossNotification(ad: BinddingData?) {
        // 通知广告主竞败
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["ecpm"] = if (getBiddingPrice(ad) > 0) getBiddingPrice(ad) else 1
        // Maps the competing source to a numeric network id. Any source not listed here, or a null
        // ad, becomes 10.
        when (ad?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code ->
                map["adn"] = 1
            SdkEnum.TYPE_GDT.code ->
                map["adn"] = 2
            SdkEnum.TYPE_KS.code ->
                map["adn"] = 3
            SdkEnum.TYPE_SigMob.code ->
                map["adn"] = 4
            SdkEnum.TYPE_TopOnSDK.code ->
                map["adn"] = 5
            SdkEnum.TYPE_BD.code ->
                map["adn"] = 9
            else -> map["adn"] = 10
        }
        // These fields are fixed for every loss report. The win report uses a different ad_t
        // value.
        map["ad_t"] = 7
        map["ad_time"] = System.currentTimeMillis() / 1000
        map["bid_t"] = 3
        map["reason"] = "203"
        map["is_s"] = 2
        map["is_c"] = 2
        val biddingListener3 = NoOpBiddingListener(this)
        expressAds.forEach {
            it.biddingFail(map, biddingListener3)
        }
    }

    /**
     * Nothing is reported until nativeAdViews holds exactly as many entries as ads. A null list is
     * ignored.
     */
    fun handleLoadedAds(ads: List<*>?) {
        if (ads != null) {
            if (nativeAdViews.size == ads.size) {
                // Entries whose view is null are dropped. If none remain, the load fails with code
                // 30004; otherwise it succeeds.
                nativeAdViews.removeAll { it.view == null }
                if (nativeAdViews.isEmpty()) {
                    this.error =
                        com.teltalor.sdk.loadAd.model.AdError(
                            "" + ErrorCodeEnum.get(30004)?.code,
                            "onNativeAdReceived___" + ErrorCodeEnum.get(30004)?.content
                        )
                    //通知返回
                    AdUtils.logWarnWithAd(logTag + "___onNativeAdReceived__暂无广告填充", loadAd)
                    mLoadCallBack?.invoke(Pair.create(false, this))
                } else {
                    //通知返回
                    mLoadCallBack?.invoke(Pair.create(true, this))
                }
            }
        }
    }

    /**
     * Only bestWinner is read here, not ad. Its price, or 1 when that price is not positive,
     * becomes the ecpm, and its source picks the network id using the same table as the loss
     * report.
     */
    override fun sendWinNotification(ad: BinddingData?, bestWinner: BinddingData?) {
        val map: MutableMap<String, Any> = LinkedHashMap()
        map["ecpm"] = if (getBiddingPrice(bestWinner) > 0) getBiddingPrice(bestWinner) else
            1
        when (bestWinner?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code ->
                map["adn"] = 1
            SdkEnum.TYPE_GDT.code ->
                map["adn"] = 2
            SdkEnum.TYPE_KS.code ->
                map["adn"] = 3
            SdkEnum.TYPE_SigMob.code ->
                map["adn"] = 4
            SdkEnum.TYPE_TopOnSDK.code ->
                map["adn"] = 5
            SdkEnum.TYPE_BD.code ->
                map["adn"] = 9
            else -> map["adn"] = 10
        }
        map["ad_t"] = 1
        map["ad_time"] = System.currentTimeMillis() / 1000
        map["bid_t"] = 3
        val biddingListener3 = BaiduBiddingListener3(this)
        expressAds.forEach {
            it.biddingSuccess(map, biddingListener3)
        }
    }

    /**
     * Clearing the list after destroying each response means later win or loss calls reach no ads.
     */
    override fun destroy2() {
        expressAds.forEach {
            it.destroy()
        }
        expressAds.clear()
    }
}
