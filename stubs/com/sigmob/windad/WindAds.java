// Stand-in for the SigMob SDK's WindAds: init by the shared rule in standin.AdNetworkRule.
package com.sigmob.windad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import standin.AdNetworkRule;

public final class WindAds {
    public static final String NETWORK = "SigMob";
    public static final int COLOR = 0xFF00897B;
    private static Activity current;

    public interface InitCallback {
        void onSuccess();

        void onFailed(int code, String message);
    }

    private WindAds() {
    }

    /** Succeeds with a non-empty app id. Also keeps the resumed Activity, where full-screen ads show. */
    public static void init(Context context, String appId, String appKey, InitCallback callback) {
        if (context.getApplicationContext() instanceof Application) {
            ((Application) context.getApplicationContext()).registerActivityLifecycleCallbacks(new Tracker());
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (AdNetworkRule.initSucceeds(appId)) callback.onSuccess();
            else callback.onFailed(AdNetworkRule.INIT_FAIL_CODE, AdNetworkRule.initFailMessage());
        });
    }

    /** The Activity a full-screen ad shows in: the last one resumed, or null. */
    public static Activity currentActivity() {
        return current;
    }

    private static final class Tracker implements Application.ActivityLifecycleCallbacks {
        @Override public void onActivityCreated(Activity a, Bundle b) { current = a; }
        @Override public void onActivityStarted(Activity a) { }
        @Override public void onActivityResumed(Activity a) { current = a; }
        @Override public void onActivityPaused(Activity a) { }
        @Override public void onActivityStopped(Activity a) { }
        @Override public void onActivitySaveInstanceState(Activity a, Bundle b) { }
        @Override public void onActivityDestroyed(Activity a) { if (current == a) current = null; }
    }
}
