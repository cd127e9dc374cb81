package unnamed

import android.util.Pair
import com.jalnotra.open.BannerManager
import com.jalnotra.open.interfaces.AdViewBannerListener
import com.teltalor.sdk.datasource.bean.ErrorCodeEnum
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Adapts Jalnotra banner callbacks. The load result goes to loadCallback, and display events go to
 * the listener.
 */
class JalnotraBannerListener(
    private val bannerAd: BannerAd2,
    private val loadAd: LoadAd?
) : AdViewBannerListener {
    public override fun onAdReceived() {
        val bannerManager: BannerManager? = this.bannerAd.bannerManager
        // The price is read from the banner manager before loadCallback runs. With no manager the
        // price is 0.
        this.bannerAd.status = (bannerManager?.price ?: 0L).toInt()
        AdUtils.logWarnWithAd(
            StringBuilder().append(this.bannerAd.logPrefix).append("___onAdReceived")
                .append(if ((AppConfig.testMode)) "___cpm=" + this.bannerAd.status + "___" else "")
                .toString(),
            this.bannerAd.loadAd
        )
        val mLoadCallBack = this.bannerAd.loadCallback
        if ((mLoadCallBack != null)) {
            mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(true, this.bannerAd))
        }
    }

    public override fun onAdFailedReceived(str: String?) {
        AdUtils.logWarnWithAd(
            this.bannerAd.logPrefix + "___onAdFailedReceived___error=" + str,
            this.loadAd
        )
        // Jalnotra supplies only a message here, so the code is always the generic load-fail code.
        this.bannerAd.error = AdError(ErrorCodeEnum.TYPE_ALLPision_LOAD_FAIL_ERROR.code.toString(), str)
        val mLoadCallBack = this.bannerAd.loadCallback
        if ((mLoadCallBack != null)) {
            mLoadCallBack(Pair.create<Boolean, BaseAdLoader>(false, this.bannerAd))
        }
    }

    public override fun onAdClicked() {
        AdUtils.logWarnWithAd(this.bannerAd.logPrefix + "___onAdClicked", this.bannerAd.loadAd)
        this.bannerAd.listener?.onClick()
    }

    public override fun onAdDisplayed() {
        AdUtils.logWarnWithAd(this.bannerAd.logPrefix + "___onAdDisplayed", this.bannerAd.loadAd)
        this.bannerAd.listener?.onShow()
    }

    public override fun onAdClosed() {
        AdUtils.logWarnWithAd(this.bannerAd.logPrefix + "___onAdClosed", this.bannerAd.loadAd)
        this.bannerAd.listener?.onAdClose()
    }
}
