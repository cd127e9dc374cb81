package unnamed

import android.content.Context
import android.util.Pair
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Baidu splash loader. SplashInteractionAdapter reports the load (once the ad is cached) and the
 * show events; bid results go to BiddingResultListener (win) and DspBiddingListener (loss).
 */
class BaiduSplashAdapter(mLoadCallBack: (Pair<Boolean, BaseAdLoader>) -> Unit) : BaseAdLoader() {
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var tag = "loadSplash___Bd"
    var splashAd: SplashAd? = null

    override fun isAdReady(): Boolean {
        return splashAd != null
    }

    override fun show() {
        container?.let {
            it.removeAllViews()
            splashAd?.show(it)
        }
    }

    override fun sendLossNotification(mAdLoad: BinddingData?) {
        val price = getBiddingPrice(mAdLoad)
        // The loss report fields are fixed except ecpm, adn and ad_time, as in the reward video.
        val map = hashMapOf<String, Any>("ecpm" to (if (price <= 0) 1 else price), "adn" to adn(mAdLoad), "ad_t" to 7,
            "ad_time" to System.currentTimeMillis() / 1000, "bid_t" to 3, "reason" to "203", "is_s" to 2, "is_c" to 2)
        splashAd?.biddingFail(map, DspBiddingListener(this))
    }

    override fun sendWinNotification(mLoadSuccessId: BinddingData?, mParams: BinddingData?) {
        // The win report carries the second price, with a floor of 1.
        val price = getBiddingPrice(mParams)
        val map = hashMapOf<String, Any>("ecpm" to (if (price > 0) price else 1), "adn" to adn(mParams), "ad_t" to 1,
            "ad_time" to System.currentTimeMillis() / 1000, "bid_t" to 3)
        splashAd?.biddingSuccess(map, BiddingResultListener(this))
    }

    override fun destroy2() {
        splashAd?.destroy()
        splashAd = null
    }

    fun load2(context: Context, loadAd: LoadAd) {
        this.loadAd = loadAd
        val parameters = RequestParameters.Builder()
            .setWidth(context.resources.displayMetrics.widthPixels)
            .setHeight(context.resources.displayMetrics.heightPixels)
            .build()
        splashAd = SplashAd(context, loadAd.codeId, parameters, SplashInteractionAdapter(this, loadAd))
        splashAd?.load()
    }

    /** Baidu's code of the other network: CSJ 1, GDT 2, KS 3, SigMob 4, TopOn 5, Baidu 9, any other 10. */
    private fun adn(data: BinddingData?): Int = when (data?.mAdLoad?.adSource?.code) {
        SdkEnum.TYPE_CSJ.code, SdkEnum.TYPE_CSJ_GroMore.code -> 1
        SdkEnum.TYPE_GDT.code -> 2
        SdkEnum.TYPE_KS.code -> 3
        SdkEnum.TYPE_SigMob.code -> 4
        SdkEnum.TYPE_TopOnSDK.code -> 5
        SdkEnum.TYPE_BD.code -> 9
        else -> 10
    }
}
