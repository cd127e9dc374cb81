/*
 * Relays one HX native ad's events to the HuanxiaoNativeAdapter's feedListener, logging each under
 * the adapter's logTag. The view given at construction goes with every event. While feedListener
 * is null, events are only logged.
 */
package unnamed

import android.view.View
import com.huanxiao.sdk.api.AdError
import com.huanxiao.sdk.api.natives.HXNativeAdInteractionListener
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards the events of one HX feed ad to the adapter's feed listener, with the ad's view.
 */
class NativeInteractionListener(
    private val slot: HuanxiaoNativeAdapter,
    private val loadAd: LoadAd,
    private val adView: View?
) : HXNativeAdInteractionListener {
    override fun onAdShow() {
        AdUtils.logWarnWithAd(slot.logTag + "___onAdShow", loadAd)
        slot.feedListener?.onADShow(adView)
    }

    override fun onAdClick() {
        AdUtils.logWarnWithAd(slot.logTag + "___onAdClick", loadAd)
        slot.feedListener?.onClick(adView)
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd(slot.logTag + "___onAdClose", loadAd)
        slot.feedListener?.onAdClose(adView)
    }

    override fun onAdShowError(error: AdError?) {
        AdUtils.logWarnWithAd(slot.logTag + "___onAdShowError___code=${error?.code},message=${error?.msg}", loadAd)
        // The failure text repeats the logged details; for example, code 5 gives
        // "onAdShowError___code=5,message=" followed by the message.
        slot.feedListener?.onShowFail(adView, "onAdShowError___code=${error?.code},message=${error?.msg}")
    }
}
