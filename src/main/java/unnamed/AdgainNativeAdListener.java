/*
 * Relays interaction events of a single loaded native ad to the feed listener held by
 * AdgainFeedAdLoader, and writes a warning log for each event. Exposure, click and close each
 * build a tag-plus-event string and log it against the LoadAd given at construction. They then
 * pass the ad's feed view to the matching AdFeedListener method. Render failure is only logged and
 * is never forwarded.
 */
package unnamed;

import android.view.View;

import com.adgain.sdk.api.AdError;
import com.adgain.sdk.api.NativeAdAllEventListener;
import com.adgain.sdk.api.NativeAdData;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

public final class AdgainNativeAdListener implements NativeAdAllEventListener {
    public final AdgainFeedAdLoader adWrapper;
    public final LoadAd loadAd;
    public final NativeAdData nativeAdData;

    /**
     * One instance is bound to one NativeAdData, so every forwarded callback carries that ad's own
     * feed view.
     */
    public AdgainNativeAdListener(AdgainFeedAdLoader adgainFeedAdLoader, LoadAd loadAd, NativeAdData nativeAdData) {
        this.adWrapper = adgainFeedAdLoader;
        this.loadAd = loadAd;
        this.nativeAdData = nativeAdData;
    }

    @Override // com.adgain.sdk.api.NativeAdAllEventListener
    public void onAdExposed() {
        String str = this.adWrapper.getLogTag() + "___onAdExposed";
        AdUtils.logWarnWithAd(str, this.loadAd);
        // The listener is read from the loader when the event arrives and may be null; in that
        // case the event is logged but not delivered.
        AdFeedListener feedListener = this.adWrapper.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(this.nativeAdData.getFeedView());
        }
    }

    @Override // com.adgain.sdk.api.NativeAdAllEventListener
    public void onAdClicked() {
        String str = this.adWrapper.getLogTag() + "___onAdClicked";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdFeedListener feedListener = this.adWrapper.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(this.nativeAdData.getFeedView());
        }
    }

    @Override // com.adgain.sdk.api.NativeAdAllEventListener
    public void onAdClose(View view) {
        String str = this.adWrapper.getLogTag() + "__onAdClose";
        AdUtils.logWarnWithAd(str, this.loadAd);
        AdFeedListener feedListener = this.adWrapper.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(this.nativeAdData.getFeedView());
        }
    }

    @Override // com.adgain.sdk.api.NativeAdAllEventListener
    public void onAdRenderFail(AdError adError) {
        // A null adError still produces a log line, as "code=null,msg=null".
        Integer errorCode = adError != null ? Integer.valueOf(adError.getErrorCode()) : null;
        String message = adError != null ? adError.getMessage() : null;
        String str = this.adWrapper.getLogTag() + "___onAdRenderFail___code=" + errorCode + ",msg=" + message;
        AdUtils.logWarnWithAd(str, this.loadAd);
    }
}
