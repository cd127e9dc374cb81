// Stand-in for the RuiShi (Evvitra) SDK's initialisation: succeeds with a non-empty app id
// (standin.AdNetworkRule), else fails through the callback with the rule's init code.
package cn.evvitra.ad.inland.core;

import android.content.Context;

import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import standin.AdNetworkRule;

public final class EvvitraAdSdk {
    private EvvitraAdSdk() {
    }

    public interface InitCallback {
        void onSuccess();

        void onFailure(EvvitraAdError error);
    }

    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        if (AdNetworkRule.initSucceeds(appId)) {
            callback.onSuccess();
        } else {
            callback.onFailure(new EvvitraAdError(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage()));
        }
    }
}
