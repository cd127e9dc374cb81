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
        logWarnWithAd(RewardVideoLoader.getLogTag(owner) + "___onAdClick", loadAd)
        // Listeners are called even when the template ad is missing, and then receive a null view.
        owner.getFeedListener()?.onClick(RewardVideoLoader.getTemplateAd(owner)?.getTemplateView())
    }

    override fun onAdShow() {
        logWarnWithAd(RewardVideoLoader.getLogTag(owner) + "___onAdShow", loadAd)
        owner.getFeedListener()?.onADShow(RewardVideoLoader.getTemplateAd(owner)?.getTemplateView())
    }

    override fun onRenderFail(code: Int, msg: String?) {
        logWarnWithAd(RewardVideoLoader.getLogTag(owner) + "___onRenderFail___code=" + code + ",msg=" + msg, loadAd)
        owner.getFeedListener()
            ?.onShowFail(RewardVideoLoader.getTemplateAd(owner)?.getTemplateView(), "onRenderFail___code=" + code + ",msg=" + msg)
    }

    override fun onRenderSuccess() {
        logWarnWithAd(RewardVideoLoader.getLogTag(owner) + "___onRenderSuccess", loadAd)
        // Cleared first, so the list holds only the latest rendered view.
        owner.getNativeAdViews().clear()
        owner.getNativeAdViews().add(
            NativeAdView(
                RewardVideoLoader.getTemplateAd(owner)?.getTemplateView(),
                (RewardVideoLoader.getTemplateAd(owner)?.getBidPrice() ?: 0L).toInt()
            )
        )
        // Runs after the list is filled, so the success callback can read the view.
        owner.getLoadCallback()?.invoke(Pair.create(true, owner))
    }
}
