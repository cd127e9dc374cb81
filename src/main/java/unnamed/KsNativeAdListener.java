/*
 * Passes native ad click and show events to the KsAdRenderer's optional click and show callbacks.
 * Each event is logged under a fixed label with no LoadAd. Download-tip dialog events are ignored.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

import com.kwad.sdk.api.KsNativeAd;

import kotlin.jvm.functions.Function0;

public final class KsNativeAdListener implements KsNativeAd.AdInteractionListener {
    public final KsAdRenderer renderer;

    public KsNativeAdListener(KsAdRenderer ksAdRenderer) {
        this.renderer = ksAdRenderer;
    }

    /**
     * The callback is fetched on each click and invoked with no arguments. A null callback means
     * the click is only logged.
     */
    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onAdClicked(View view, KsNativeAd ksNativeAd) {
        AdUtils.logWarnWithAd("onAdClicked", null);
        Function0 clickAction = this.renderer.getAdClickCallback();
        if (clickAction != null) {
            clickAction.invoke();
        }
    }

    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final void onAdShow(KsNativeAd ksNativeAd) {
        AdUtils.logWarnWithAd("onAdShow", null);
        Function0 showAction = this.renderer.getAdShowCallback();
        if (showAction != null) {
            showAction.invoke();
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
    }

    @Override
    public final void onDownloadTipsDialogShow() {
    }

    /**
     * Always returns false and never uses the given click listener.
     */
    @Override // com.kwad.sdk.api.KsNativeAd.AdInteractionListener
    public final boolean handleDownloadDialog(DialogInterface.OnClickListener onClickListener) {
        return false;
    }
}
