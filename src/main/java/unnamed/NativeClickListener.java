package unnamed;

import com.baidu.mobads.sdk.api.XNativeView;

/** Click on a Baidu native video view: only logged, the ad's interaction listener reports the click. */
public final class NativeClickListener implements XNativeView.INativeViewClickListener {
    @Override
    public final void onNativeViewClick(XNativeView xNativeView) {
        AdUtils.logWarnWithAd("___onNativeViewClick", null);
    }
}
