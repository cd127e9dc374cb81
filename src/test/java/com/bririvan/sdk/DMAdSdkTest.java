package com.bririvan.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import java.util.function.BooleanSupplier;

import standin.AdNetworkRule;
import standin.SdkAdServer;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DMAdSdkTest {
    private final List<String> events = new ArrayList<>();

    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private DMTemplateAd[] load(Activity activity, String codeId) throws Exception {
        DMTemplateAd[] ad = new DMTemplateAd[1];
        DMAdSdk.getInstance().loadFeedAdTemplate(activity, new DMAdConfig().setCodeId(codeId),
                new DMLoadTemplateAdListener() {
                    @Override
                    public void onSuccess(DMTemplateAd loaded) {
                        ad[0] = loaded;
                        events.add("load " + loaded.getBidPrice());
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        events.add("fail " + code);
                    }
                });
        await(() -> !events.isEmpty());
        return ad;
    }

    @Test
    public void feedTemplateLoadsShowsAndReportsItsEvents() throws Exception {
        SdkAdServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        load(activity, "dm-feed");
        assertEquals("fail -6001", events.get(0));

        events.clear();
        DMTemplateAd ad = load(activity, "dm-feed-120")[0];
        assertEquals("load 120", events.get(0));
        ad.setTemplateAdListener(new DMTemplateAd.AdListener() {
            public void onRenderSuccess() { events.add("render"); }
            public void onRenderFail(int code, String msg) { events.add("renderFail"); }
            public void onAdShow() { events.add("show"); }
            public void onAdClick() { events.add("click"); }
        });
        ad.startRender();
        await(() -> ad.getTemplateView() != null);
        View view = ad.getTemplateView();
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view);
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        ad.biddingSuccess(120);
        await(() -> AdNetworkRule.notices().contains("DM win dm-feed-120 price=120.0"));

        assertEquals(List.of("load 120", "render", "show", "click"), events);
        assertTrue(AdNetworkRule.notices().contains("DM win dm-feed-120 price=120.0"));
    }
}
