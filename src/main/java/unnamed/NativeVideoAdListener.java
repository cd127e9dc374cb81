/*
 * Logs native video playback events: error, completion, rendering start, pause and resume each
 * write a fixed warning with no ad record attached. Nothing is forwarded, and the listener keeps
 * no state.
 */
package unnamed;

import com.baidu.mobads.sdk.api.INativeVideoListener;

public final class NativeVideoAdListener implements INativeVideoListener {
    public NativeVideoAdListener() {
    }

    @Override
    public final void onError() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onError", null);
    }

    @Override
    public final void onCompletion() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onCompletion", null);
    }

    @Override
    public final void onRenderingStart() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onRenderingStart", null);
    }

    @Override
    public final void onPause() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onPause", null);
    }

    @Override
    public final void onResume() {
        AdUtils.logWarnWithAd("___onNativeAdLoad___onResume", null);
    }
}
