/*
 * Handles the load result of a template ad request for a reward video loader slot. A failure
 * records an AdError built from the code and message and reports false to loadCallback. A success
 * stores the ad and its bid price and starts rendering; later render outcomes go to the attached
 * template listener.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

    class DomobTemplateLoadListener(
        private val slot: RewardVideoLoader,
        private val loadAd:LoadAd
    ) : DMLoadTemplateAdListener {
        override fun onFailed(code: Int, message: String?) {
            AdUtils.logWarnWithAd("${slot.logTag}___onLoadFail___code=${code},message=$message",loadAd)
            slot.error = AdError(code.toString(), message)
            slot.loadCallback?.invoke(Pair.create(false, slot))
        }

        override fun onSuccess(ad: DMTemplateAd) {
            AdUtils.logWarnWithAd("${slot.logTag}___onSuccess",loadAd)
            slot.templateAd = ad
            slot.status = slot.templateAd?.bidPrice?.toInt() ?: 0
            // The listeners are attached before startRender so that render events reach them.
            slot.templateAd?.setTemplateAdListener(DomobTemplateAdListener(slot,loadAd))
            slot.templateAd?.setDislikeAdListener(DislikeAdListener(slot,loadAd))
            slot.templateAd?.startRender()
        }
    }
