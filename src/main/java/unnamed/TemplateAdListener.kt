package unnamed

import com.jiaads.advista.mob.ad.TemplateAd
import com.jiaads.advista.mob.ad.listener.AdListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import android.util.Pair

class TemplateAdListener(
    private val templateAd: AdvistaSplashAd,
    private val loadAd: LoadAd
) : AdListener {
    /**
     * Stores the ad and its bid only. Load success is reported from onResourceReady, not here.
     */
    override fun onAdLoaded(templateAd: TemplateAd?) {

        AdvistaSplashAd.setSplashAd(this.templateAd, templateAd)
        // Falls back to 0 when the ad or its adControllerProxy is missing.
        this.templateAd.status = AdvistaSplashAd.getSplashAd(this.templateAd)?.adControllerProxy?.ecpm ?: 0
        logWarnWithAd(
            AdvistaSplashAd.getAdTag(this.templateAd) + "___onAdSucceed" + (if (SdkConfig.testMode) "___cpm=${this.templateAd.status}___" else ""),
            loadAd
        )
    }

    /**
     * Failure sets error before the callback so the receiver can read it.
     */
    override fun onLoadError(code: Int, message: String?) {
        logWarnWithAd(
            AdvistaSplashAd.getAdTag(this.templateAd) + "___onAdFailed___code=" + code + ",message=" + message,
            loadAd
        )
        this.templateAd.error = AdError(code.toString(), message)
        this.templateAd.loadCallBack?.invoke(Pair.create(false, this.templateAd))
    }

    override fun onResourceReady() {
        logWarnWithAd(AdvistaSplashAd.getAdTag(templateAd) + "___onResourceReady", loadAd)
        this.templateAd.loadCallBack?.invoke(Pair.create(true, this.templateAd))
    }

    override fun onAdExposure() {
        logWarnWithAd(AdvistaSplashAd.getAdTag(templateAd) + "___onAdExposure", loadAd)
        this.templateAd.listener?.onShow()
    }

    /**
     * Exposure failure and show error both end in onShowFail. The message prefix tells them apart.
     */
    override fun onAdExposureFailed(code: Int, message: String?) {
        logWarnWithAd(
            AdvistaSplashAd.getAdTag(this.templateAd) + "___onAdExposureFailed___code=" + code + ",message=" + message,
            loadAd
        )
        this.templateAd.listener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdClicked() {
        logWarnWithAd(AdvistaSplashAd.getAdTag(templateAd) + "___onAdClicked", loadAd)
        this.templateAd.listener?.onClick()
    }

    override fun onShowError(code: Int, message: String?) {
        logWarnWithAd(
            AdvistaSplashAd.getAdTag(this.templateAd) + "___onShowError___code=" + code + ",message=" + message,
            loadAd
        )
        this.templateAd.listener?.onShowFail("onShowError___code=$code,message=$message")
    }

    /**
     * Closing also fires onRewardVerify, always after onAdClose.
     */
    override fun onAdClosed() {
        logWarnWithAd(AdvistaSplashAd.getAdTag(templateAd) + "___onAdClosed", loadAd)
        this.templateAd.listener?.onAdClose()
        //激励验证回调
        this.templateAd.listener?.onRewardVerify()
    }

    /**
     * A skip only logs and calls no listener.
     */
    override fun onAdSkipped() {
        logWarnWithAd(AdvistaSplashAd.getAdTag(templateAd) + "___onAdSkipped", loadAd)
    }
}
