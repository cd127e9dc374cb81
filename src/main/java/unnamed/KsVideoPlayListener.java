/*
 * Logs native-ad video playback events with fixed strings and a null LoadAd, and forwards nothing.
 * With no loader reference, these lines cannot be tied to a particular ad.
 */
package unnamed;

import com.kwad.sdk.api.KsNativeAd;

public final class KsVideoPlayListener implements KsNativeAd.VideoPlayListener {
    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayComplete() {
        AdUtils.logWarnWithAd("___onVideoPlayComplete___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayError(int what, int extra) {
        AdUtils.logWarnWithAd("___onVideoPlayError___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayPause() {
        AdUtils.logWarnWithAd("___onVideoPlayPause___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayReady() {
        AdUtils.logWarnWithAd("___onVideoPlayReady___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayResume() {
        AdUtils.logWarnWithAd("___onVideoPlayResume___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayStart() {
        AdUtils.logWarnWithAd("___onVideoPlayStart___", null);
    }
}
