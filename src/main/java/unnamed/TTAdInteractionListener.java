/*
 * Bridges a TTNativeAd's interaction callbacks to optional Kotlin function callbacks held by the
 * renderer. A show runs the show callback. A plain click and a creative click both run the same
 * click callback, so the two cannot be told apart. Nothing is logged, and the views and ad objects
 * passed in are ignored.
 */
package unnamed;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

import kotlin.jvm.functions.Function0;

public final class TTAdInteractionListener implements TTNativeAd.AdInteractionListener {
    public final NativeAdRenderer renderer;

    public TTAdInteractionListener(NativeAdRenderer nativeAdRenderer) {
        this.renderer = nativeAdRenderer;
    }

    @Override
    public final void onAdShow(TTNativeAd tTNativeAd) {
        // Callbacks are read from the renderer at event time, and a null one means nothing runs.
        Function0 adShow = this.renderer.getAdShowCallback();
        if (adShow != null) {
            adShow.invoke();
        }
    }

    @Override
    public final void onAdClicked(View view, TTNativeAd tTNativeAd) {
        Function0 adClick = this.renderer.getAdClickCallback();
        if (adClick != null) {
            adClick.invoke();
        }
    }

    @Override
    public final void onAdCreativeClick(View view, TTNativeAd tTNativeAd) {
        Function0 adClick = this.renderer.getAdClickCallback();
        if (adClick != null) {
            adClick.invoke();
        }
    }
}
