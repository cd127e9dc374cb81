/*
 * Turns native-ad interaction callbacks into the Kotlin function callbacks stored on a
 * BaiduNativeAdWrapper. Exposure calls the show callback, a failed exposure calls the show-fail
 * callback with a message, and a click calls the click callback. Reward, status-change and
 * union-click events are accepted without action. Each callback is fetched from the wrapper when
 * its event arrives and is skipped if null.
 */
package unnamed;

import com.baidu.mobads.sdk.api.NativeResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BaiduNativeAdListener implements NativeResponse.AdInteractionListener {
    public final BaiduNativeAdWrapper adWrapper;

    public BaiduNativeAdListener(BaiduNativeAdWrapper baiduNativeAdWrapper) {
        this.adWrapper = baiduNativeAdWrapper;
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener
    public void adActReward(int rewardAmount) {
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener
    public void adActRewardSuccess() {
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener
    public void onADExposed() {
        Function0<Unit> showCallback = this.adWrapper.getShowCallback();
        if (showCallback != null) {
            showCallback.invoke();
        }
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener
    public void onADExposureFailed(int code) {
        Function1<String, Unit> showFailCallback = this.adWrapper.getShowFailCallback();
        if (showFailCallback != null) {
            // The failure code is appended to a fixed prefix, so code 3 yields
            // "___onNativeAdLoad___onADExposureFailed 3".
            showFailCallback.invoke("___onNativeAdLoad___onADExposureFailed " + code);
        }
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener
    public void onADStatusChanged() {
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener
    public void onAdClick() {
        Function0<Unit> clickCallback = this.adWrapper.getClickCallback();
        if (clickCallback != null) {
            clickCallback.invoke();
        }
    }

    @Override // com.baidu.mobads.sdk.api.NativeResponse.AdInteractionListener
    public void onAdUnionClick() {
    }
}
