/*
 * DefaultDramaUnlockListener answers the drama SDK's unlock flow. Each unlock request is confirmed
 * straight away as an ad unlock of lockSet episodes. When the SDK asks for a custom ad, the
 * request and its callback go to the customAd handler. The end of the flow is only logged.
 */
package com.teltalor.sdk.videocsj.utils

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import unnamed.AdUtils

/**
 * Unlocks lockSet episodes per ad. The SDK shows its own ad unless a custom-ad handler is given.
 */
class DefaultDramaUnlockListener(
    private val lockSet: Int,
    private val customAd: ((DJXDrama, IDJXDramaUnlockListener.CustomAdCallback) -> Unit)?
) : IDJXDramaUnlockListener {
    override fun unlockFlowStart(drama: DJXDrama, callback: IDJXDramaUnlockListener.UnlockCallback, map: Map<String, Any>?) {
        // Confirmed without asking the user; the final false is passed as given.
        callback.onConfirm(DJXDramaUnlockInfo(drama.id, lockSet, DJXDramaUnlockMethod.METHOD_AD, false))
    }

    override fun showCustomAd(drama: DJXDrama, callback: IDJXDramaUnlockListener.CustomAdCallback) {
        // When customAd is null, this call does nothing and the callback is not used.
        customAd?.invoke(drama, callback)
    }

    override fun unlockFlowEnd(drama: DJXDrama, errCode: IDJXDramaUnlockListener.UnlockErrorStatus?, map: Map<String, Any>?) {
        // Both the error status and the map are only logged here.
        AdUtils.logWarn("CsjHome unlockFlowEnd: code=$errCode map=$map")
    }
}
