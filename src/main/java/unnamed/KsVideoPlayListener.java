package unnamed;

import com.kwad.sdk.api.KsNativeAd;

/**
 * Log-only playback listener. It holds no wrapper, so each event is logged with a fixed message
 * and no LoadAd, and nothing is forwarded.
 */
public final class KsVideoPlayListener implements KsNativeAd.VideoPlayListener {
    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayComplete() {
        AdLogger.logAd("___onVideoPlayComplete___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayError(int what, int extra) {
        // The what and extra codes are dropped from the log.
        AdLogger.logAd("___onVideoPlayError___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayPause() {
        AdLogger.logAd("___onVideoPlayPause___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayReady() {
        AdLogger.logAd("___onVideoPlayReady___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayResume() {
        AdLogger.logAd("___onVideoPlayResume___", null);
    }

    @Override // com.kwad.sdk.api.KsNativeAd.VideoPlayListener
    public void onVideoPlayStart() {
        AdLogger.logAd("___onVideoPlayStart___", null);
    }
}
