package com.lt.plugin;

import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The base of the shell's activities, as plugins see them.
 */
public class ActivityBase extends AppCompatActivity {
    /** Whether feature flag is on; activities of the app answer from the app's flags. */
    public boolean inX(int flag, boolean bool) {
        return bool;
    }

    /** The activity's main web view, if it has one. */
    public View getMainWebView() {
        return null;
    }
}
