/*
 * Robolectric tests for small pieces of the ad views: the bid request JSON, encrypted preferences,
 * text and image badges, click and touch relays, and the rounded bitmap drawable. Each test builds
 * its piece directly against the test Application and checks the visible result.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;


import com.jiaads.advista.entity.BidRequestEntity;
import com.jiaads.advista.mob.view.BaseRewardVideoAdView;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdViewPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void bidRequestCarriesAppDeviceAndImpression() throws Exception {
        // Setting ANDROID_ID in the emulated secure settings gives the request builder a known
        // device id to read.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1");
        // Width 100 and height 0 are passed; the checks below show the width converted to pixels
        // and the zero height replaced by the screen height in pixels.
        JSONObject request = AdRequestBuilder.buildRequest(app, "app1", "space1", BidRequestEntity.SpaceScene.feeds, 100, 0);
        assertEquals(app.getPackageName(), request.getJSONObject("media").getJSONObject("app").getString("package_name"));
        JSONObject impression = request.getJSONArray("impressions").getJSONObject(0);
        assertEquals("space1", impression.getString("space_id"));
        assertEquals(DensityUtils.toPixels(app, 100), impression.getInt("w"));
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, impression.getInt("h"));
        // The hashed id field must match a fixed hex digest, while the base params below carry the
        // raw id a1.
        assertEquals("8a8bb7cd343aa2ad99b7d762030857a2", request.getJSONObject("device").getJSONObject("device_ids").getString("android_id_md5"));
        assertEquals("a1", AdRequestBuilder.buildBaseParams(app, "app1").getString("android_id"));
    }

    @Test
    public void securePrefsStoreEncryptedAndReadBackWithoutADefault() {
        // SecurePrefs works on a static prefs field, so the test points it at a fresh preferences
        // file before any call.
        SecurePrefs.prefs = app.getSharedPreferences("secure", Context.MODE_PRIVATE);
        SecurePrefs.putSecure("custom_geo", "39.9,116.4");
        // The raw stored text starts with a marker prefix instead of the plain coordinates;
        // reading through getSecure with a null default returns the plain value.
        assertTrue(SecurePrefs.prefs.getString("custom_geo", "").startsWith("SECRET-"));
        assertEquals("39.9,116.4", SecurePrefs.getSecure("custom_geo", null));
    }

    @Test
    public void textBadgeShowsItsText() {
        BadgeConfig.Badge badge = new BadgeConfig.Badge();
        badge.type = BadgeConfig.Badge.TYPE_TEXT;
        badge.content = "AD";
        FrameLayout view = AdViewFactory.createSmallBadge(app, badge);
        assertEquals("AD", ((TextView) view.getChildAt(0)).getText().toString());
        // A newly created text badge holds its text but starts INVISIBLE.
        assertEquals(View.INVISIBLE, view.getVisibility());
    }

    @Test
    public void clickActionsAndTouchesReachTheAdView() {
        List<String> events = new ArrayList<>();
        SelfRenderView selfRender = new SelfRenderView();
        selfRender.clickTracker = () -> events.add("click");
        selfRender.touchHandler = new TouchHandler() {
            @Override
            public void onDown(int x, int y) {
                events.add("down " + x);
            }

            @Override
            public void onUp(int x, int y) {
                events.add("up " + x);
            }
        };
        new SelfRenderClickAction(selfRender).performClick();
        long now = SystemClock.uptimeMillis();
        // A DOWN event at x 5.7 reaches onDown as the int 5, so the coordinate is truncated; no UP
        // event is sent, so onUp is not called.
        new TouchDispatchListener(selfRender).onTouch(null, MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5.7f, 1, 0));
        // With released set, the second click adds no further click entry, as the expected list
        // shows.
        selfRender.released = true;
        new SelfRenderClickAction(selfRender).performClick();

        BaseRewardVideoAdView reward = new BaseRewardVideoAdView(app);
        reward.l0 = new View(app);
        reward.l0.setOnClickListener(v -> events.add("reward click"));
        // The reward click action clicks the view held in l0, whose listener records the event.
        new RewardVideoClickAction(reward).performClick();
        assertEquals(List.of("click", "down 5", "reward click"), events);
    }

    @Test
    public void imageBadgeLoadsItsImage() throws Exception {
        File png = File.createTempFile("badge", ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        BadgeConfig.Badge badge = new BadgeConfig.Badge();
        badge.type = BadgeConfig.Badge.TYPE_IMAGE;
        // The badge content is a file URI that points at a real 4 by 4 PNG.
        badge.content = png.toURI().toString();
        ImageView logo = (ImageView) AdViewFactory.createLargeBadge(app, badge).getChildAt(0);
        // The image arrives asynchronously, so the test polls up to 50 times, 50 ms apart, and
        // idles the main looper each time to run posted work.
        for (int i = 0; i < 50 && logo.getDrawable() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(4, logo.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void roundedBitmapDrawsThroughAShaderOnlyWhenRounded() {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Paint paint = new Paint();
        // A radius of -2 counts as not rounded, so drawing leaves the paint without a shader;
        // after the radius is set to 2, drawing puts the drawable's own shader on the paint.
        RoundedBitmap rounded = new RoundedBitmap(-2);
        rounded.onBoundsChange(new Rect(0, 0, 8, 8));
        rounded.onDraw(canvas, paint, bitmap);
        assertNull(paint.getShader());
        rounded.setCornerRadius(2);
        rounded.onDraw(canvas, paint, bitmap);
        assertSame(rounded.shader, paint.getShader());
    }
}
