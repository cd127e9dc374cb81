/*
 * Relays a feed ad's interaction events to the AdSourceWrapper's AdFeedListener, always passing
 * the same ad view given at construction. Click maps to onClick, show to onADShow and dislike to
 * onAdClose. Download-tip dialog shows and dismissals are only logged. Every event is logged with
 * the wrapper's tag and the stored LoadAd.
 */
package unnamed;

import android.view.View;

import com.kwad.sdk.api.KsFeedAd;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class KsFeedAdListener implements KsFeedAd.AdInteractionListener {
    public final AdSourceWrapper adSource;
    public final LoadAd loadAd;
    /**
     * The view reported to the feed listener. It is fixed at construction, so one instance serves
     * a single ad view.
     */
    public final View adView;

    public KsFeedAdListener(AdSourceWrapper adSourceWrapper, LoadAd loadAd, View view) {
        this.adSource = adSourceWrapper;
        this.loadAd = loadAd;
        this.adView = view;
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onAdClicked() {
        AdUtils.logWarnWithAd(this.adSource.getLogTag() + "___onAdClicked", this.loadAd);
        AdFeedListener listener = this.adSource.getFeedListener();
        if (listener != null) {
            listener.onClick(this.adView);
        }
    }

    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onAdShow() {
        AdUtils.logWarnWithAd(this.adSource.getLogTag() + "___onAdShow", this.loadAd);
        AdFeedListener listener = this.adSource.getFeedListener();
        if (listener != null) {
            listener.onADShow(this.adView);
        }
    }

    /**
     * A dislike is reported to the feed listener as a close of this view. A null listener means
     * the dislike is only logged.
     */
    @Override // com.kwad.sdk.api.KsFeedAd.AdInteractionListener
    public final void onDislikeClicked() {
        AdUtils.logWarnWithAd(this.adSource.getLogTag() + "___onDislikeClicked", this.loadAd);
        AdFeedListener listener = this.adSource.getFeedListener();
        if (listener != null) {
            listener.onAdClose(this.adView);
        }
    }

    @Override
    public final void onDownloadTipsDialogDismiss() {
        AdUtils.logWarnWithAd(this.adSource.getLogTag() + "___onDownloadTipsDialogDismiss", this.loadAd);
    }

    @Override
    public final void onDownloadTipsDialogShow() {
        AdUtils.logWarnWithAd(this.adSource.getLogTag() + "___onDownloadTipsDialogShow", this.loadAd);
    }
}
