/*
 * Relays Meishu draw-ad listener events into a MeishuDrawAdLoader. A load failure stores an
 * AdError on the loader and reports false through loadCallback. A render success stores the ad,
 * attaches the interaction and video listeners, records its view with its price, and reports true.
 * Load success only logs, so the loader hears of success only at render time.
 */
package unnamed

import android.util.Pair
import com.meishu.sdk.core.ad.draw.DrawAdLoadListener
import com.meishu.sdk.core.ad.draw.IDrawAd
import com.meishu.sdk.core.utils.AdError
import com.teltalor.sdk.loadAd.model.LoadAd
import com.teltalor.sdk.loadAd.model.NativeAdView

class DrawAdLoadCallback(
    val loader: MeishuDrawAdLoader,
    val loadAd: LoadAd,
) : DrawAdLoadListener {
    /**
     * Show-time failures go to drawListener.onShowFail, not to loadCallback.
     */
    override fun onAdFail(ad: IDrawAd?, e: AdError?, p2: Int) {
        AdUtils.logWarnWithAd("${loader.logTag}___onAdFail___code=${e?.code},msg=${e?.message}", loadAd)
        loader.drawListener?.onShowFail("${loader.logTag}___onAdFail___code=${e?.code},msg=${e?.message}")
    }

    override fun onLoadFail(msg: AdError?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onLoadFail___code=${msg?.code},msg=${msg?.message}", loadAd)
        // The SDK error code becomes a string, so a null error gives the text "null" for the code.
        loader.error = com.teltalor.sdk.loadAd.model.AdError(msg?.code.toString(), msg?.message)
        loader.loadCallback?.invoke(Pair.create(false, loader))
    }

    override fun onLoadSuccess(ad: IDrawAd?) {
        AdUtils.logWarnWithAd("${loader.logTag}___onLoadSuccess", loadAd)
    }

    override fun onRenderSuccess(ad: IDrawAd?) {
        // Assigned even when ad is null, which clears any earlier drawAd.
        loader.drawAd = ad
        ad?.let { drawAd ->
            drawAd.setInteractionListener(
                MeishuInteractionListener(
                    loader,loadAd
                )
            )
            drawAd.setOnDrawVideoListener(
                DrawVideoListener(
                    loader,loadAd
                )
            )
            // Only a non-null view is recorded, and a missing price counts as 0; e.g. data is null
            // gives NativeAdView(view, 0).
            if (drawAd.adView != null)
                loader.nativeAdViews.add(
                    NativeAdView(
                        drawAd.adView,
                        drawAd.data?.price ?: 0
                    )
                )
        }
        AdUtils.logWarnWithAd("${loader.logTag}___onRenderSuccess___count=${loader.nativeAdViews.size}", loadAd)
        // Reports true even when ad or its view was null and nothing was added.
        loader.loadCallback?.invoke(Pair.create(true, loader))
    }
}
