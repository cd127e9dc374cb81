/*
 * Starts the main activity under Robolectric and checks two start-up effects: its WebView's last
 * loaded URL equals the url in App.getLT(), and the latest dialog shown carries the R.string.trail
 * text.
 */
package com.lt.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.webkit.WebView;

import com.bide.haoyoukan.buhaokan.coi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
    @Test
    public void appStartsAndMainActivityLoadsTheConfiguredPage() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        WebView web = (WebView) activity.getMainWebView();
        assertEquals(App.getLT().url, shadowOf(web).getLastLoadedUrl());
        // The cast needs the latest dialog to be an AlertDialog; if another dialog kind were shown
        // last, this line would throw ClassCastException rather than fail an assertion.
        AlertDialog trial = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertNotNull(trial);
        assertEquals(activity.getString(R.string.trail), shadowOf(trial).getMessage().toString());
    }
}
