package com.bririvan.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.config.DMAdConfig;
import com.bririvan.sdk.platform.DMAdSdk;
import com.bririvan.sdk.platform.interfaces.ad.DMLoadTemplateAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import standin.SdkAdServer;
import standin.TestServer;

/** A DM feed template, once loaded (the DM loaders' test loads it), renders, shows and reports its click. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DMAdSdkTest {
    @Test
    public void feedTemplateRendersShowsAndReportsItsClick() throws Exception {
        SdkAdServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DMTemplateAd[] ad = new DMTemplateAd[1];
        // onFailed does nothing, so a failed load simply leaves ad[0] null.
        DMAdSdk.getInstance().loadFeedAdTemplate(activity, new DMAdConfig().setCodeId("dm-feed-120"),
                new DMLoadTemplateAdListener() {
                    public void onSuccess(DMTemplateAd loaded) { ad[0] = loaded; }
                    public void onFailed(int code, String msg) { }
                });
        TestServer.await(() -> ad[0] != null);

        List<String> events = new ArrayList<>();
        ad[0].setTemplateAdListener(new DMTemplateAd.AdListener() {
            public void onRenderSuccess() { events.add("render"); }
            public void onRenderFail(int code, String msg) { events.add("renderFail"); }
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
        });
        ad[0].startRender();
        // The template view may appear only after rendering completes, so it is awaited rather
        // than read at once.
        TestServer.await(() -> ad[0].getTemplateView() != null);
        View view = ad[0].getTemplateView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        // Idling after the view is attached lets the show event fire before the click.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        assertEquals(List.of("render", "show", "click"), events);
    }
}
