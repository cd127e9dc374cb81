/*
 * Logs each native media video lifecycle callback as a warning under the callback's own name, with
 * no ad attached. It keeps no state and forwards nothing to other listeners. Only the error
 * callback adds detail, namely the error code and message.
 */
package unnamed;

import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.comm.util.AdError;

public final class MediaViewListener implements NativeADMediaListener {
    public MediaViewListener() {
    }

    @Override
    public final void onVideoInit() {
        AdUtils.logWarnWithAd("onVideoInit", null);
    }

    @Override
    public final void onVideoLoading() {
        AdUtils.logWarnWithAd("onVideoLoading", null);
    }

    @Override
    public final void onVideoReady() {
        AdUtils.logWarnWithAd("onVideoReady", null);
    }

    @Override
    public final void onVideoStart() {
        AdUtils.logWarnWithAd("onVideoStart", null);
    }

    @Override
    public final void onVideoPause() {
        AdUtils.logWarnWithAd("onVideoPause", null);
    }

    @Override
    public final void onVideoResume() {
        AdUtils.logWarnWithAd("onVideoResume", null);
    }

    @Override
    public final void onVideoCompleted() {
        AdUtils.logWarnWithAd("onVideoCompleted", null);
    }

    @Override
    public final void onVideoError(AdError adError) {
        StringBuilder builder = new StringBuilder().append("onVideoError___code=");
        // With a null error both parts print as "null", giving
        // "onVideoError___code=null__msg=null"; code 5 with message "x" gives
        // "onVideoError___code=5__msg=x".
        AdUtils.logWarnWithAd(builder.append(adError != null ? Integer.valueOf(adError.getErrorCode()) : null).append("__msg=").append(adError != null ? adError.getErrorMsg() : null).toString(), null);
    }

    @Override
    public final void onVideoLoaded(int duration) {
        // The duration argument is not included in the log line.
        AdUtils.logWarnWithAd("onVideoLoaded", null);
    }

    @Override
    public final void onVideoClicked() {
        AdUtils.logWarnWithAd("onVideoClicked", null);
    }

    @Override
    public final void onVideoStop() {
        AdUtils.logWarnWithAd("onVideoStop", null);
    }
}
