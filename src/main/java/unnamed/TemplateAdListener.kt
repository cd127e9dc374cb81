/*
 * Bridges ad listener callbacks onto an AdvistaSplashAd. Loading takes two steps: onAdLoaded
 * stores the ad and its ecpm in status but reports nothing, and only onResourceReady reports
 * success through loadCallBack. onLoadError reports failure with an AdError. Exposure, click and
 * close go to the optional listener, while exposure and show errors both become onShowFail text.
 */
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
    override fun onAdLoaded(templateAd: TemplateAd?) {

        // The parameter shadows the loader property, so this. selects the loader; a null ad or
        // proxy leaves status at 0.
        this.templateAd.splashAd = templateAd
        this.templateAd.status = this.templateAd.splashAd?.adControllerProxy?.ecpm ?: 0
        logWarnWithAd(
            this.templateAd.adTag + "___onAdSucceed" + (if (AppConfig.testMode) "___cpm=${this.templateAd.status}___" else ""),
            loadAd
        )
    }

    override fun onLoadError(code: Int, message: String?) {
        logWarnWithAd(
            this.templateAd.adTag + "___onAdFailed___code=" + code + ",message=" + message,
            loadAd
        )
        this.templateAd.error = AdError(code.toString(), message)
        this.templateAd.loadCallBack?.invoke(Pair.create(false, this.templateAd))
    }

    override fun onResourceReady() {
        logWarnWithAd(templateAd.adTag + "___onResourceReady", loadAd)
        // Success is reported here rather than in onAdLoaded, so the loader is passed on only once
        // resources are ready.
        this.templateAd.loadCallBack?.invoke(Pair.create(true, this.templateAd))
    }

    override fun onAdExposure() {
        logWarnWithAd(templateAd.adTag + "___onAdExposure", loadAd)
        this.templateAd.listener?.onShow()
    }

    override fun onAdExposureFailed(code: Int, message: String?) {
        logWarnWithAd(
            this.templateAd.adTag + "___onAdExposureFailed___code=" + code + ",message=" + message,
            loadAd
        )
        this.templateAd.listener?.onShowFail("onAdExposureFailed___code=$code,message=$message")
    }

    override fun onAdClicked() {
        logWarnWithAd(templateAd.adTag + "___onAdClicked", loadAd)
        this.templateAd.listener?.onClick()
    }

    override fun onShowError(code: Int, message: String?) {
        logWarnWithAd(
            this.templateAd.adTag + "___onShowError___code=" + code + ",message=" + message,
            loadAd
        )
        this.templateAd.listener?.onShowFail("onShowError___code=$code,message=$message")
    }

    override fun onAdClosed() {
        logWarnWithAd(templateAd.adTag + "___onAdClosed", loadAd)
        // Each close calls onAdClose and then onRewardVerify, while onAdSkipped below notifies
        // neither.
        this.templateAd.listener?.onAdClose()
        //激励验证回调
        this.templateAd.listener?.onRewardVerify()
    }

    override fun onAdSkipped() {
        logWarnWithAd(templateAd.adTag + "___onAdSkipped", loadAd)
    }
}
