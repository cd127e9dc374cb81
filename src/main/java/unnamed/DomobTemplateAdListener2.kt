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
     * setInteractionAd runs even when ad is null. In that case status keeps its previous value,
     * and the listener and render steps are skipped. loadCallback is not called on this path.
     */
    override fun onSuccess(ad: DMTemplateAd?) {
        setInteractionAd(owner, ad)

        ad?.run {
            val price = bidPrice
            // status is set before the log below, so the test-mode log shows this price.
            owner.status = price.toInt()

            biddingSuccess(price)
        }

        AdUtils.logWarnWithAd(
            "${getAdTag(owner)}___onAdLoaded${if (AppConfig.testMode) "___cpm=${owner.status}___" else ""}",
            loadAd
        )

        ad?.setTemplateAdListener(DomobInteractionAdapter(owner, loadAd))
        ad?.startRender()
    }

    override fun onFailed(code: Int, message: String?) {
        AdUtils.logWarnWithAd("${getAdTag(owner)}___onAdLoadFailure___code=$code,message=$message",
            loadAd
        )
        owner.error = AdError(code.toString(), message)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }
}
