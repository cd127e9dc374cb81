/*
 * Forwards template ad SDK events to the owning RewardVideoLoader. Clicks and shows go to its
 * feedListener together with the current template view. The render result decides the load outcome
 * sent through loadCallback: false on failure, and true only after the view has been stored.
 */
package unnamed

import android.util.Pair
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class DomobTemplateAdListener(
    private val owner: RewardVideoLoader,
    private val loadAd: LoadAd
) : DMTemplateAd.AdListener {
    override fun onAdClick() {
        logWarnWithAd(owner.logTag + "___onAdClick", loadAd)
        owner.feedListener?.onClick(owner.templateAd?.getTemplateView())
    }

    override fun onAdShow() {
        logWarnWithAd(owner.logTag + "___onAdShow", loadAd)
        owner.feedListener?.onADShow(owner.templateAd?.getTemplateView())
    }

    override fun onRenderFail(code: Int, msg: String?) {
        logWarnWithAd(owner.logTag + "___onRenderFail___code=" + code + ",msg=" + msg, loadAd)
        owner.feedListener
            ?.onShowFail(owner.templateAd?.getTemplateView(), "onRenderFail___code=" + code + ",msg=" + msg)
        owner.loadCallback?.invoke(Pair.create(false, owner))
    }

    override fun onRenderSuccess() {
        logWarnWithAd(owner.logTag + "___onRenderSuccess", loadAd)
        // Clearing first leaves exactly one NativeAdView, so a repeated render replaces the entry
        // rather than appending. The Long bid price is narrowed with toInt and falls back to 0
        // when templateAd is null.
        owner.nativeAdViews.clear()
        owner.nativeAdViews.add(
            NativeAdView(
                owner.templateAd?.getTemplateView(),
                (owner.templateAd?.getBidPrice() ?: 0L).toInt()
            )
        )
        owner.loadCallback?.invoke(Pair.create(true, owner))
    }
}
