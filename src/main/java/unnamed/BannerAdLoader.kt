package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.banner.EvvitraBannerAd
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var bannerAd: EvvitraBannerAd? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadBanner___Evvitra"

    /**
     * Ready only when the SDK reports the banner valid. In that case bannerAd is non-null, so the
     * second check is always true.
     */
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${bannerAd?.isAdValid}", loadAd)
        return if (bannerAd?.isAdValid == true)
            bannerAd != null
        else false
    }

    override fun show() {
        // Old views are removed so the container holds only this banner. Nothing happens without a
        // container.
        container?.run {
            removeAllViews()
            addView(bannerAd)
        }
    }

    fun load(context: Context, loadAd: LoadAd) {
        // The cast throws ClassCastException when the context is not an Activity.
        this.activity = context as Activity
        this.loadAd = loadAd
        bannerAd = EvvitraBannerAd(
            activity, EvvitraSlotConfig.Builder()
                .setSlotID(loadAd.codeId)
                .setTolerateTime(5f)
                .setImageScale(1)
                .build()
        )
        // The listener is set before loadAd() so it is in place for every callback of this
        // request.
        bannerAd?.run {
            setEvvitraBannerListener(BannerAdCallback(this@BannerAdLoader, loadAd))
            loadAd()
        }
    }

    override fun sendLossNotification(data: BinddingData?) {
        //广告参加完竞价失败时调用该方法
        bannerAd?.notifyWinPriceFailure(
            getBiddingPrice(data),
            toBidderSource(data),
            EvvitraLossReason.OtherReason
        )
    }

    /**
     * Only data2 supplies the reported price and bidder source.
     */
    override fun sendWinNotification(data: BinddingData?, data2: BinddingData?) {
        bannerAd?.notifyWinPrice(
            getBiddingPrice(data2),
            toBidderSource(data2),
        )
    }

    override fun destroy2() {
        bannerAd?.destroy()
        bannerAd = null
    }
}
