/*
 * Checks LTTabView's own WebViewClient. Links starting with http, js: and fs: go to the listener,
 * with js: rewritten to javascript:, while tel: is started as a system activity from the
 * application context.
 */
package com.lt.app.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebViewClient;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LTTabViewTest {
    @Test
    public void tappedLinksGoToTheListenerOrTheSystem() {
        Application app = RuntimeEnvironment.getApplication();
        LTTabView tab = new LTTabView(app);
        List<String> tapped = new ArrayList<>();
        tab.setLTTabViewListener(tapped::add);
        WebViewClient client = shadowOf(tab).getWebViewClient();

        assertTrue(client.shouldOverrideUrlLoading(tab, "https://app.example.com/a"));
        assertTrue(client.shouldOverrideUrlLoading(tab, "js:go(1)"));
        assertTrue(client.shouldOverrideUrlLoading(tab, "fs:home"));
        // All four URLs are overridden; only the tel: one starts an activity.
        assertTrue(client.shouldOverrideUrlLoading(tab, "tel:10086"));
        assertEquals(List.of("https://app.example.com/a", "javascript:go(1)", "fs:home"), tapped);
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals("tel:10086", started.getDataString());

        // After evalJs, the next http URL is neither overridden nor passed to the listener, so the
        // tapped list stays at three.
        tab.evalJs("go(2)");
        assertFalse(client.shouldOverrideUrlLoading(tab, "https://app.example.com/b"));
        assertEquals(3, tapped.size());
    }
}
