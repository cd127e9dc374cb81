/*
 * Drives the main activity's WebView callbacks by hand to check three shell behaviours. A
 * full-screen video is shown through the chrome client and closed by Back. Link taps are routed by
 * their _target query value. A permission request shows its rationale dialog before asking. Steps
 * idle the main looper so that work posted there has run before the checks.
 */
package com.lt.app;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.plugin.PermissionUtils;
import com.lt.plugin.Tools;

import cn.evvitra.ad.inland.support.PageModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ShellScreensTest {
    @Test
    public void pagesFullScreenVideoShowsAndBackHidesIt() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = (WebView) activity.getMainWebView();
        View video = new View(activity);
        boolean[] hidden = {false};
        // The lambda is the custom-view callback; Back must call it, which flips hidden[0].
        shadowOf(web).getWebChromeClient().onShowCustomView(video, () -> hidden[0] = true);
        // Idling runs any work posted to the main looper before fullScreenFragment and the video's
        // parent are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.webContainer.fullScreenFragment);
        assertTrue(activity.webContainer.fullScreenFragment.portrait);
        assertNotNull(video.getParent());

        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.webContainer.fullScreenFragment);
        assertTrue(hidden[0]);
    }

    @Test
    public void pageLinksOpenThePresentPageTheBrowserOrStay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        WebView web = (WebView) activity.getMainWebView();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // Start-up may already have started activities; clearing them makes the next-started
        // checks see only what the link taps start.
        shadowOf(activity).clearNextStartedActivities();

        String blank = "https://app.example.com/a?_target=blank";
        // With _target=blank, PresentActivity is opened for result with the whole URL, query
        // included, as the model's url. With _target=browser, an ACTION_VIEW intent is sent. A URL
        // without _target is not overridden and starts nothing.
        assertTrue(client.shouldOverrideUrlLoading(web, AppHost.gesture(blank)));
        ShadowActivity.IntentForResult present = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PresentActivity.REQUEST_CODE, present.requestCode);
        assertEquals(PresentActivity.class.getName(), present.intent.getComponent().getClassName());
        assertEquals(blank, Tools.fromJson(present.intent.getStringExtra(PresentActivity.K_MODEL), PageModel.class).url);

        shadowOf(activity).clearNextStartedActivities();
        String browser = "https://app.example.com/b?_target=browser";
        assertTrue(client.shouldOverrideUrlLoading(web, AppHost.gesture(browser)));
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(browser, view.getDataString());

        assertFalse(client.shouldOverrideUrlLoading(web, AppHost.gesture("https://app.example.com/c")));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void permissionRequestAsksWithTheRationaleFirst() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With the rationale flag set for CAMERA, requestPermissions first shows a dialog and
        // requests nothing, as the null check below shows.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        PermissionUtils.PermissionRequest2 request = new PermissionUtils.PermissionRequest2(activity, 7, Manifest.permission.CAMERA);
        request.rationale = R.string.plugin_agree;
        PermissionUtils.requestPermissions(request);
        assertNull(shadowOf(activity).getLastRequestedPermission());

        AlertDialog rationale = ShadowAlertDialog.getLatestAlertDialog();
        // Only the positive button's click leads to the actual request, which carries request code
        // 7 and the single CAMERA permission.
        rationale.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }
}
