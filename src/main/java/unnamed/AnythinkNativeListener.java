/*
 * Turns native ad callbacks (click, impression, video start, progress and end, deeplink result)
 * into warning log lines prefixed with the feed ad's tag. No event is forwarded to any other
 * listener. Each method only builds a string and passes it to AdUtils.logWarnWithAd with a null
 * LoadAd, so these lines carry no load context.
 */
package unnamed;

import com.anythink.core.api.ATAdInfo;
import com.anythink.nativead.api.ATNativeAdView;
import com.anythink.nativead.api.ATNativeEventExListener;

public final class AnythinkNativeListener implements ATNativeEventExListener {
    /**
     * Source of the tag prefix. It is read on every event, so it must be non-null for any callback
     * to log.
     */
    public final ToponFeedAd feedAd;

    public AnythinkNativeListener(ToponFeedAd toponFeedAd) {
        this.feedAd = toponFeedAd;
    }

    @Override // com.anythink.nativead.api.ATNativeEventExListener
    public final void onAdClicked(ATNativeAdView adView, ATAdInfo adInfo) {
        AdUtils.logWarnWithAd(this.feedAd.getTag() + "___onAdClicked:" + adInfo, null);
    }

    @Override // com.anythink.nativead.api.ATNativeEventExListener
    public final void onAdImpressed(ATNativeAdView adView, ATAdInfo adInfo) {
        AdUtils.logWarnWithAd(this.feedAd.getTag() + "___native ad onAdImpressed:___" + adInfo, null);
    }

    @Override // com.anythink.nativead.api.ATNativeEventExListener
    public final void onAdVideoEnd(ATNativeAdView adView) {
        AdUtils.logWarnWithAd(this.feedAd.getTag() + "___onAdVideoEnd", null);
    }

    /**
     * Called repeatedly during playback, so this writes one log line per progress report, with the
     * raw progress value appended.
     */
    @Override // com.anythink.nativead.api.ATNativeEventExListener
    public final void onAdVideoProgress(ATNativeAdView adView, int progress) {
        AdUtils.logWarnWithAd(this.feedAd.getTag() + "___onAdVideoProgress:" + progress, null);
    }

    @Override // com.anythink.nativead.api.ATNativeEventExListener
    public final void onAdVideoStart(ATNativeAdView adView) {
        AdUtils.logWarnWithAd(this.feedAd.getTag() + "___onAdVideoStart", null);
    }

    /**
     * The success flag is appended after the ad info, e.g. a failed deeplink logs
     * "<tag>___onDeeplinkCallback:<info>___status:false".
     */
    @Override // com.anythink.nativead.api.ATNativeEventExListener
    public final void onDeeplinkCallback(ATNativeAdView adView, ATAdInfo adInfo, boolean success) {
        AdUtils.logWarnWithAd(this.feedAd.getTag() + "___onDeeplinkCallback:" + adInfo + "___status:" + success, null);
    }
}
