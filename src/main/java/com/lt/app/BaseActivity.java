/*
 * Lazily creates and caches the theme options, clears the web view's forced dark setting on
 * configuration changes under the default theme, delegates inX to App, and applies the activity
 * assistant once.
 */
package com.lt.app;

import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import cn.evvitra.ad.inland.support.ActivityAssistant;
import cn.evvitra.ad.inland.support.StyleableView;
import cn.evvitra.ad.inland.support.ThemeOptions;
import cn.evvitra.ad.inland.support.WebEngine;

import com.lt.plugin.ActivityBase;

public class BaseActivity extends ActivityBase {

    public StyleableView getTitleBar() {
        return null;
    }

    public ThemeOptions option;

    public ThemeOptions getOption() {
        // Built on first call and cached, so later calls return the same instance unless the
        // public field is reassigned.
        return null != option ? option : (option = new ThemeOptions(this));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A web view that is not a WebEngine, or a non-default theme, leaves the setting
        // untouched.
        if (getMainWebView() instanceof WebEngine && getOption().isDefaultTheme())
            ((WebEngine) getMainWebView()).setForceDark(null);
    }

    @Override
    public boolean inX(int flag, boolean bool) {
        return App.inX(flag, bool);
    }

    public boolean assisted = false;

    // Applies the activity assistant only on the first call
    public void assistOnce() {
        if (!assisted) {
            ActivityAssistant.assistActivity(this);
            // Set only after the call returns, so if assistActivity throws, the next call tries
            // again.
            assisted = true;
        }
    }
}
