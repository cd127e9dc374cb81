/*
 * Main web screen built on WebActivity: it keeps a static handle to the live instance, shows a
 * trial notice on creation when App reports a trial, and closes itself when relaunched with the
 * exit extra.
 */
package com.lt.app;

import android.content.Intent;
import android.os.Bundle;

import cn.evvitra.ad.inland.support.ToastHelper;

import com.bide.haoyoukan.buhaokan.coi.R;

public class MainActivity extends WebActivity {
    public static final String K_EXIT = "_exit";
    public static MainActivity Instance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so anything reached from the parent's setup already sees this
        // instance; it is cleared again in onDestroy.
        Instance = this;
        super.onCreate(savedInstanceState);
        if (App.isTrail()) {
            ToastHelper.alert(this, null, getString(R.string.trail), null);
        }
    }

    @Override
    public void onDestroy() {
        Instance = null;
        super.onDestroy();
    }

    @Override
    public void onNewIntent(Intent intent) {
        // A new intent carrying K_EXIT = true goes to finish(true) instead of the normal
        // new-intent handling; a null intent or a missing extra falls through to super.
        if (intent != null && intent.getBooleanExtra(K_EXIT, false)) {
            finish(true);
        } else {
            super.onNewIntent(intent);
        }
    }

    @Override
    public boolean allowsBackPress() {
        return true;
    }
}
