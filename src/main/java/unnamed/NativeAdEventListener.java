/*
 * Connects a mixed native ad view's events to the MixNativeAdProvider's AdFeedListener, passing on
 * the view the SDK reports. Click maps to onClick, close to onAdClose, impression to onADShow and
 * failure to onShowFail. Video start, progress and end are only logged. The feed listener is
 * fetched from the provider on each event, and every event is first logged with the provider's tag
 * and LoadAd.
 */
package unnamed;

import com.fl.saas.adx.api.mixNative.NativeAdView;
import com.fl.saas.adx.api.mixNative.NativeEventListener;
import com.fl.saas.adx.base.exception.FLError;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;

public final class NativeAdEventListener implements NativeEventListener {
    /**
     * Supplies the tag, the LoadAd and the feed listener. These are read on each callback rather
     * than copied here.
     */
    public final MixNativeAdProvider provider;

    public NativeAdEventListener(MixNativeAdProvider mixNativeAdProvider) {
        this.provider = mixNativeAdProvider;
    }

    @Override // com.fl.saas.adx.api.mixNative.NativeEventListener
    public final void onAdClicked(NativeAdView nativeAdView) {
        AdUtils.logWarnWithAd(this.provider.getLogTag() + "___onAdClicked", this.provider.getLoadAd());
        AdFeedListener feedListener = this.provider.getFeedListener();
        if (feedListener != null) {
            feedListener.onClick(nativeAdView);
        }
    }

    @Override // com.fl.saas.adx.api.mixNative.NativeEventListener
    public final void onAdClose(NativeAdView nativeAdView) {
        AdUtils.logWarnWithAd(this.provider.getLogTag() + "___onAdClose", this.provider.getLoadAd());
        AdFeedListener feedListener = this.provider.getFeedListener();
        if (feedListener != null) {
            feedListener.onAdClose(nativeAdView);
        }
    }

    /**
     * The failure text has the form "onAdFailed___code=<code>__msg=<msg>", e.g. code 40001 with
     * msg "no ad" gives "onAdFailed___code=40001__msg=no ad". A null error prints "null" for both
     * parts. The log line itself carries no error details.
     */
    @Override // com.fl.saas.adx.api.mixNative.NativeEventListener
    public final void onAdFailed(NativeAdView nativeAdView, FLError error) {
        AdUtils.logWarnWithAd(this.provider.getLogTag() + "___onAdFailed", this.provider.getLoadAd());
        AdFeedListener feedListener = this.provider.getFeedListener();
        if (feedListener != null) {
            feedListener.onShowFail(nativeAdView, "onAdFailed___code=" + (error != null ? Integer.valueOf(error.getCode()) : null) + "__msg=" + (error != null ? error.getMsg() : null));
        }
    }

    @Override // com.fl.saas.adx.api.mixNative.NativeEventListener
    public final void onAdImpressed(NativeAdView nativeAdView) {
        AdUtils.logWarnWithAd(this.provider.getLogTag() + "___onAdImpressed", this.provider.getLoadAd());
        AdFeedListener feedListener = this.provider.getFeedListener();
        if (feedListener != null) {
            feedListener.onADShow(nativeAdView);
        }
    }

    @Override // com.fl.saas.adx.api.mixNative.NativeEventListener
    public final void onAdVideoEnd(NativeAdView nativeAdView) {
        AdUtils.logWarnWithAd(this.provider.getLogTag() + "___onAdVideoEnd", this.provider.getLoadAd());
    }

    /**
     * The progress value is not included in the log, so every progress report produces the same
     * line.
     */
    @Override // com.fl.saas.adx.api.mixNative.NativeEventListener
    public final void onAdVideoProgress(NativeAdView adView, long progress) {
        AdUtils.logWarnWithAd(this.provider.getLogTag() + "___onAdVideoProgress", this.provider.getLoadAd());
    }

    @Override // com.fl.saas.adx.api.mixNative.NativeEventListener
    public final void onAdVideoStart(NativeAdView nativeAdView) {
        AdUtils.logWarnWithAd(this.provider.getLogTag() + "___onAdVideoStart", this.provider.getLoadAd());
    }
}
