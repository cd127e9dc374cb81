/*
 * Wraps an express interstitial ad as a BaseAdLoader. load keeps the LoadAd and the Activity,
 * creates the ad, and starts loading with InterstitialAdListener5, which is given this adapter to
 * report back to. show then displays the ad on that same Activity. After an auction, the win or
 * loss call sends a price, a bidder code and a timestamp to the SDK, and destroy2 frees the ad.
 * The companion accessors let outside code read the ad and the log tag.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.ExpressInterstitialAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BaiduInterstitialAdapter(var loadCallback: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var interstitialAd: ExpressInterstitialAd? = null

    var logTag = "loadInterstitial___Bd"

    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd(logTag + "___isReady=" + interstitialAd?.isReady, loadAd)
        return interstitialAd?.isReady == true && interstitialAd != null
    }

    override fun show() {
        this.interstitialAd?.show(activity)
    }

    fun load(context: Context, ad: LoadAd) {
        this.loadAd = ad
        // The context must be an Activity; any other Context throws ClassCastException here,
        // before any ad is created.
        val act = context as Activity
        activity = act

        // 初始化广告实例
        this.interstitialAd = ExpressInterstitialAd(act, ad.codeId)

        this.interstitialAd?.apply {
            setLoadListener(InterstitialAdListener5(this@BaiduInterstitialAdapter, ad))
            load()
        }
    }

    override fun sendLossNotification(data: BinddingData?) {
        val biddingParams = linkedMapOf<String, Any>(
            "ecpm" to if (getBiddingPrice(data) > 0) getBiddingPrice(data) else 1,
            "adn" to when (data?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> 1
                SdkEnum.TYPE_GDT.code -> 2
                SdkEnum.TYPE_KS.code -> 3
                SdkEnum.TYPE_SigMob.code -> 4
                SdkEnum.TYPE_TopOnSDK.code -> 5
                SdkEnum.TYPE_BD.code -> 9
                else -> 10
            },
            "ad_t" to 7,
            "ad_time" to System.currentTimeMillis() / 1000,
            "bid_t" to 3,
            "reason" to "203",
            "is_s" to 2,
            "is_c" to 2
        )
        interstitialAd?.biddingFail(biddingParams, BaiduBiddingResultListener(this))
    }

    override fun sendWinNotification(data: BinddingData?, winData: BinddingData?) {
        // On a win, both the price and the bidder code come from winData, not from data; a
        // non-positive price is again sent as 1.
        val biddingParams = linkedMapOf<String, Any>(
            "ecpm" to if (getBiddingPrice(winData) > 0) getBiddingPrice(winData) else 1,
            "adn" to when (winData?.mAdLoad?.adSource?.code) {
                SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> 1
                SdkEnum.TYPE_GDT.code -> 2
                SdkEnum.TYPE_KS.code -> 3
                SdkEnum.TYPE_SigMob.code -> 4
                SdkEnum.TYPE_TopOnSDK.code -> 5
                SdkEnum.TYPE_BD.code -> 9
                else -> 10
            },
            "ad_t" to 1,
            "ad_time" to System.currentTimeMillis() / 1000,
            "bid_t" to 3
        )
        interstitialAd?.biddingSuccess(biddingParams, BiddingResultListener2(this))
    }

    override fun destroy2() {
        interstitialAd?.destroy()
        // Clearing the field makes isAdReady return false and turns later show and bidding calls
        // into no-ops.
        interstitialAd = null
    }

    companion object {
        @JvmStatic
        fun getInterstitialAd(adapter: BaiduInterstitialAdapter): ExpressInterstitialAd? {
            return adapter.interstitialAd
        }

        @JvmStatic
        fun getLogTag(adapter: BaiduInterstitialAdapter): String {
            return adapter.logTag
        }
    }
}
