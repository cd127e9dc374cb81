/*
 * Wraps an Evvitra banner ad as a BaseAdLoader. load builds the banner for the slot in loadAd and
 * hands its events to a BannerAdCallback. show places the banner in the container. isAdReady
 * checks the banner's validity flag. The bidding notifications report a price and a mapped bidder
 * source back to the banner. destroy2 releases the banner, and after that every banner-dependent
 * call does nothing.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.util.Pair
import cn.evvitra.ad.inland.base.adapter.EvvitraBidderSource
import cn.evvitra.ad.inland.base.adapter.EvvitraLossReason
import cn.evvitra.ad.inland.core.banner.EvvitraBannerAd
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig
import com.teltalor.sdk.datasource.bean.SdkEnum
import com.teltalor.sdk.loadAd.model.BinddingData
import com.teltalor.sdk.loadAd.model.LoadAd

class BannerAdLoader(mLoadCallBack: ((Pair<Boolean, BaseAdLoader>) -> Unit)) : BaseAdLoader() {
    var bannerAd: EvvitraBannerAd? = null
    var loadCallback: ((Pair<Boolean, BaseAdLoader>) -> Unit)? = mLoadCallBack
    var logTag = "loadBanner___Evvitra"

    /**
     * Returns true only when the banner exists and reports itself valid; a null banner gives null
     * for isAdValid and so false.
     */
    override fun isAdReady(): Boolean {
        AdUtils.logWarnWithAd("${logTag}___isReady=${bannerAd?.isAdValid}", loadAd)
        return if (bannerAd?.isAdValid == true)
            bannerAd != null
        else false
    }

    /**
     * Does nothing without a container; otherwise clears earlier children so that the banner is
     * the only view shown.
     */
    override fun show() {
        container?.run {
            removeAllViews()
            addView(bannerAd)
        }
    }

    /**
     * The context must be an Activity, or the cast throws ClassCastException; activity and loadAd
     * are stored before the banner is built and the callback is attached.
     */
    fun load(context: Context, loadAd: LoadAd) {
        this.activity = context as Activity
        this.loadAd = loadAd
        bannerAd = EvvitraBannerAd(
            activity, EvvitraSlotConfig.Builder()
                .setSlotID(loadAd.codeId)
                .setTolerateTime(5f)
                .setImageScale(1)
                .build()
        )
        // The listener is set before loadAd() so that load results reach BannerAdCallback.
        bannerAd?.run {
            setEvvitraBannerListener(BannerAdCallback(this@BannerAdLoader, loadAd))
            loadAd()
        }
    }

    /**
     * Maps the bid data's source to the Evvitra enum. CSJ and GroMore both map to ChuanShanJia, and
     * any other source maps to OtherReason.
     */
    private fun EvvitraBidderSource(data: BinddingData?): EvvitraBidderSource {
        // A null bid, a null load or a null source gives a null code, which falls to the else
        // branch.
        return when (data?.mAdLoad?.adSource?.code) {
            SdkEnum.TYPE_CSJ_GroMore.code, SdkEnum.TYPE_CSJ.code -> EvvitraBidderSource.ChuanShanJia
            SdkEnum.TYPE_GDT.code -> EvvitraBidderSource.YouLiangHui
            SdkEnum.TYPE_BD.code -> EvvitraBidderSource.BaiDu
            SdkEnum.TYPE_KS.code -> EvvitraBidderSource.KuaiShou
            SdkEnum.TYPE_SigMob.code -> EvvitraBidderSource.Sigmob
            else -> EvvitraBidderSource.OtherReason
        }
    }

    /**
     * Price and source both come from the data argument, and the loss reason is always
     * OtherReason.
     */
    override fun sendLossNotification(data: BinddingData?) {
        //广告参加完竞价失败时调用该方法
        bannerAd?.notifyWinPriceFailure(
            getBiddingPrice(data),
            EvvitraBidderSource(data),
            EvvitraLossReason.OtherReason
        )
    }

    /**
     * Only data2 is used for the price and the source; data is ignored.
     */
    override fun sendWinNotification(data: BinddingData?, data2: BinddingData?) {
        bannerAd?.notifyWinPrice(
            getBiddingPrice(data2),
            EvvitraBidderSource(data2),
        )
    }

    /**
     * Nulling the field makes isAdReady return false and turns later notifications into no-ops.
     */
    override fun destroy2() {
        bannerAd?.destroy()
        bannerAd = null
    }
}
