/*
 * Each format test builds one harness and passes its callback to a loader. It then calls loaded to
 * collect the outcome, then show or attachFeed, and close for full-screen ads. The harness acts as
 * both the show listener and the feed listener, so every reported event lands in one events list
 * as a short name. All waiting idles the main looper a bounded number of times.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.teltalor.sdk.datasource.bean.SdkEnum;
import com.teltalor.sdk.loadAd.feedAd.AdFeedListener;
import com.teltalor.sdk.loadAd.model.LoadAd;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Drives one network's loaders directly, as AdLoader does: a load callback, an activity with a
 * container, and the show and feed events the loaders report, recorded as text.
 */
public final class NetworkLoaderHarness implements AdEventListener, AdFeedListener {
    public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    public final FrameLayout container = new FrameLayout(activity);
    public final List<String> events = new ArrayList<>();
    /**
     * Holds the one pending load callback; loaded reads it and clears it, so the next load must
     * deliver a new one.
     */
    private Pair<Boolean, BaseAdLoader> result;
    public final Function1<Pair<Boolean, BaseAdLoader>, Unit> callback = pair -> {
        result = pair;
        return Unit.INSTANCE;
    };

    public NetworkLoaderHarness() {
        // The container fills the activity, so views the loaders add to it are attached to a
        // window.
        activity.setContentView(container);
    }

    public static LoadAd ad(SdkEnum source, String codeId) {
        return new LoadAd(null, null, "app", "key", codeId, 1, false, 0, "space", source, 1, "user", "extra",
                1, -1, 0, 0, null, false, null, "track", false, 0, null, null);
    }

    /**
     * Idles the main looper up to 200 times and stops early once done holds. With a supplier that
     * is always false it runs all 200 rounds, draining work that show or close posts.
     */
    public static void idle(BooleanSupplier done) {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Waits for the load callback; checks its outcome and, on success, the price (unless it is -1). */
    public BaseAdLoader loaded(boolean success, int price) {
        idle(() -> result != null);
        // idle gives up silently after 200 rounds, so a callback that never came is reported here.
        assertNotNull("no load callback", result);
        assertEquals(success, result.first);
        BaseAdLoader loader = result.second;
        result = null;
        // Price -1 skips the check; for example loaded(true, 120) asserts that getStatus() is 120.
        if (success && price >= 0) assertEquals(price, loader.getStatus());
        return loader;
    }

    /** Shows a loaded ad as the public ad classes do. */
    public void show(BaseAdLoader loader) {
        loader.setListener(this);
        loader.setFeedListener(this);
        loader.setActivity(activity);
        loader.setContainer(container);
        loader.show();
        idle(() -> false);
    }

    /** Attaches a feed ad's first view, which shows it. */
    public View attachFeed(BaseAdLoader loader) {
        loader.setFeedListener(this);
        // Only the first native view is used, so the loader's list must not be empty.
        View view = loader.nativeAdViews.get(0).getView();
        container.addView(view);
        idle(() -> false);
        return view;
    }

    /** Clicks the placeholder's close control. */
    public void close() {
        // Searches the whole window, so a close control placed outside container is also found.
        TextView close = find(activity.getWindow().getDecorView());
        assertNotNull("no close control", close);
        close.performClick();
        idle(() -> false);
    }

    private static TextView find(View view) {
        if (view instanceof TextView && "Close".contentEquals(((TextView) view).getText())) return (TextView) view;
        // Searches depth first in child order and returns the first match.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = find(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override public void onShow() { events.add("show"); }
    @Override public void onClick() { events.add("click"); }
    @Override public void onAdClose() { events.add("close"); }
    @Override public void onRewardVerify() { events.add("reward"); }
    @Override public void onShowFail(String msg) { events.add("showFail"); }
    @Override public void onVideoComplete() { events.add("complete"); }
    /**
     * Feed events get a feed prefix so they stay distinct from the full-screen ones in the same
     * list.
     */
    @Override public void onADShow(View view) { events.add("feedShow"); }
    @Override public void onClick(View view) { events.add("feedClick"); }
    @Override public void onAdClose(View view) { events.add("feedClose"); }
    @Override public void onShowFail(View view, String msg) { events.add("feedShowFail"); }
}
