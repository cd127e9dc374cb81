package unnamed

import android.util.Pair
import com.jalnotra.open.BannerManager
import com.jalnotra.open.interfaces.AdViewBannerListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Adapts Jalnotra banner callbacks. The load result goes to mLoadCallBack, and display events go to
 * the listener.
 */
class JalnotraBannerListener(
    private val bannerAd: BannerAd2,
    private val loadAd: LoadAd?
) : AdViewBannerListener {
    public override fun onAdReceived() {
        val bannerManager: BannerManager? = BannerAd2.getBannerManager(this.bannerAd)
        // The price is read from the banner manager before mLoadCallBack runs. With no manager the
        // price is 0.
        this.bannerAd.price = (bannerManager?.price ?: 0L).toInt()
        AdUtils.logWarnWithAd(
            StringBuilder().append(BannerAd2.getLogPrefix(this.bannerAd)).append("___onAdReceived")
                .append(if ((AppConfig.testMode)) "___cpm=" + this.bannerAd.price + "___" else "")
                .toString(),
            this.bannerAd.loadAd
        )
        val mLoadCallBack = this.bannerAd.mLoadCallBack
        if ((mLoadCallBack != null)) {
            mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(true, this.bannerAd))
        }
    }

    public override fun onAdFailedReceived(str: String?) {
        AdUtils.logWarnWithAd(
            BannerAd2.getLogPrefix(this.bannerAd) + "___onAdFailedReceived___error=" + str,
            this.loadAd
        )
        // Jalnotra supplies only a message here, so the code is always the generic load-fail code.
        this.bannerAd.adError = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), str)
        val mLoadCallBack = this.bannerAd.mLoadCallBack
        if ((mLoadCallBack != null)) {
            mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(false, this.bannerAd))
        }
    }

    public override fun onAdClicked() {
        AdUtils.logWarnWithAd(BannerAd2.getLogPrefix(this.bannerAd) + "___onAdClicked", this.bannerAd.loadAd)
        this.bannerAd.listener?.onClick()
    }

    public override fun onAdDisplayed() {
        AdUtils.logWarnWithAd(BannerAd2.getLogPrefix(this.bannerAd) + "___onAdDisplayed", this.bannerAd.loadAd)
        this.bannerAd.listener?.onShow()
    }

    public override fun onAdClosed() {
        AdUtils.logWarnWithAd(BannerAd2.getLogPrefix(this.bannerAd) + "___onAdClosed", this.bannerAd.loadAd)
        this.bannerAd.listener?.onAdClose()
    }
}
