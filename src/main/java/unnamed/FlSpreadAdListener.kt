/*
 * Each FL splash callback first writes a tagged log line for the current LoadAd and then acts on
 * the shared slot.
 */
package unnamed

import android.util.Pair
import com.fl.saas.adx.base.exception.FLError
import com.fl.saas.adx.base.interfaces.AdViewSpreadListener
import com.teltalor.sdk.loadAd.model.AdError
import com.teltalor.sdk.loadAd.model.LoadAd

/**
 * Forwards FL splash events to the slot's listener; only a failure reaches loadCallback, with
 * false.
 */
class FlSpreadAdListener(private val slot: FunLinkSplashSource, private val loadAd: LoadAd) : AdViewSpreadListener {
    override fun onAdClick(extra: String?) {
        AdUtils.logWarnWithAd(slot.logTag+"___onAdClick",loadAd)

        slot.listener?.onClick()
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd(slot.logTag+"___onAdClose",loadAd)

        // A close also fires onRewardVerify right after onAdClose, so listeners see every close as
        // a verified reward.
        slot.listener?.onAdClose()
        slot.listener?.onRewardVerify()
    }

    override fun onAdDisplay() {
        AdUtils.logWarnWithAd(slot.logTag+"___onAdDisplay",loadAd)

        slot.listener?.onShow()
    }

    override fun onAdFailed(error: FLError?) {
        AdUtils.logWarnWithAd(slot.logTag+"___onError___code=${error?.code},message=${error?.msg}",loadAd)
        // When error is null, the code becomes the string "null" and the message is null.
        slot.error = AdError(error?.code.toString(),error?.msg)
        slot.loadCallback?.invoke(Pair.create(false,slot))
    }

}
