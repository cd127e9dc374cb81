/*
 * Forwards template-ad interaction events to a DmInteractionAdapter owner and logs each one with
 * the owner's adTag and the LoadAd. A load is reported as finished only when rendering ends: a
 * successful render sends true to loadCallback, and a failed one sends false. Show, click and
 * close events go to the owner's listener when it is set.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.model.LoadAd

class DomobInteractionAdapter(
    private val owner: DmInteractionAdapter,
    private val loadAd: LoadAd
) : DMTemplateAd.AdInteractionListener {

    override fun onAdShow() {
        AdUtils.logWarnWithAd(owner.adTag + "___onAdShow",loadAd)
        val adListener = owner.listener
        if (adListener != null) {
            adListener.onShow()
        }
    }

    override fun onRenderSuccess() {
        // A null loadCallback means no caller is waiting for the result, so only the log line is
        // written.
        val function = owner.loadCallback
        if (function != null) {
            val pair = Pair.create(true, owner as BaseAdLoader)
            function.invoke(pair)
        }
        AdUtils.logWarnWithAd(owner.adTag + "___onRenderSuccess",loadAd)
    }

    /**
     * A render failure goes to onShowFail, and loadCallback is told the load failed.
     */
    override fun onRenderFail(errorCode: Int, errorMessage: String?) {
        AdUtils.logWarnWithAd(owner.adTag + "___onRenderFail___code=" + errorCode + ",message=" + errorMessage,loadAd)
        val adListener = owner.listener
        adListener?.onShowFail("onRenderFail___code=" + errorCode + ",message=" + errorMessage)
        // Passes false together with the owner itself, so the waiting side also receives the
        // failed loader.
        owner.loadCallback?.invoke(Pair.create(false, owner as BaseAdLoader))
    }

    override fun onAdClick() {
        AdUtils.logWarnWithAd(owner.adTag + "___onAdClick",loadAd)

        val adListener = owner.listener
        if (adListener != null) {
            adListener.onClick()
        }
    }

    override fun onAdClose() {
        AdUtils.logWarnWithAd(owner.adTag + "___onAdClose",loadAd)

        val adListener = owner.listener
        if (adListener != null) {
            adListener.onAdClose()
        }
        // After onAdClose, the same listener also receives onRewardVerify.
        val rewardVerifyListener = owner.listener
        if (rewardVerifyListener != null) {
            rewardVerifyListener.onRewardVerify()
        }
    }
}
