package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobTemplateAdListener2(
    private val owner: DmInteractionAdapter,
    private val loadAd: LoadAd
) : DMLoadTemplateAdListener {
    /**
     * interactionAd is set even when ad is null. In that case status keeps its previous value,
     * and the listener and render steps are skipped. loadCallback is not called on this path.
     */
    override fun onSuccess(ad: DMTemplateAd?) {
        owner.interactionAd = ad

        ad?.run {
            val price = bidPrice
            // status is set before the log below, so the test-mode log shows this price.
            owner.status = price.toInt()

            biddingSuccess(price)
        }

        AdUtils.logWarnWithAd(
            "${owner.adTag}___onAdLoaded${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}",
            loadAd
        )

        ad?.setTemplateAdListener(DomobInteractionAdapter(owner, loadAd))
        ad?.startRender()
    }

    override fun onFailed(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${owner.adTag}___onAdLoadFailure___code=$code,message=$message",
            loadAd
        )
        owner.error = AdError(code.toString(), message)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }
}
