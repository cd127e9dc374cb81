/*
 * Robolectric tests of four task pieces. TickTask notifies the pool only after an interval has
 * passed, AdCacheManager hands queued payloads to a registered entry, DataLoadTask stores loaded
 * data and tells the loader's listener, and ViewTransitionListener applies its next layout step.
 * Each test sets the needed fields directly and idles the main looper where results are posted to
 * it.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.polygamma.android.origin.core.CoreSpec;
import org.polygamma.android.origin.core.TaskConfig;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TaskPiecesTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void tickTaskTellsThePoolsNotifiersOnceTheIntervalHasPassed() {
        // Cast to TaskPool to reach its notifiers map and intervalSeconds.
        TaskPool pool = (TaskPool) new TaskPoolFactory().create(new CoreSpec(), app);
        List<String> told = new ArrayList<>();
        pool.notifiers.put(c -> told.add("refreshed"), null);
        TickTask tick = new TickTask(pool, new TaskConfig(Executors.newSingleThreadScheduledExecutor()));

        // The first tick records lastTick and tells nobody.
        tick.onTick();
        assertTrue(told.isEmpty());
        assertTrue(tick.lastTick >= 0);
        // An immediate second tick is still within the interval.
        tick.onTick();
        assertTrue(told.isEmpty());
        // Moving lastTick back by one more than the interval makes the interval count as passed on
        // the next tick.
        tick.lastTick -= pool.intervalSeconds + 1;
        tick.onTick();
        assertEquals(List.of("refreshed"), told);
    }

    @Test
    public void cacheManagerHandsQueuedEventsToTheirEntry() throws Exception {
        AdCacheManager manager = AdCacheManager.getInstance(app);
        // With no entry for "u1", enqueue refuses the payload.
        assertFalse(manager.enqueue("u1", new byte[]{1}));
        CountDownLatch received = new CountDownLatch(1);
        // After the entry is registered, enqueue accepts the payload, which may arrive on another
        // thread, so a latch is awaited for up to 5 s.
        manager.putEntry("u1", payload -> received.countDown());
        assertTrue(manager.enqueue("u1", new byte[]{1}));
        assertTrue(received.await(5, TimeUnit.SECONDS));
    }

    @Test
    public void dataLoadTaskStoresTheDataAndTellsTheListener() {
        AdLoader loader = new AdLoader();
        loader.dataSource = () -> "{}";
        // The listener is reached through this main-looper handler, which is why the looper is
        // idled before checking sizes.
        loader.handler = new Handler(Looper.getMainLooper());
        List<Integer> sizes = new ArrayList<>();
        loader.listener = items -> sizes.add(items.size());
        new DataLoadTask(loader).run();
        ShadowLooper.idleMainLooper();
        // One call carrying one item, whose raw field is the "{}" from the data source.
        assertEquals(List.of(1), sizes);
        assertEquals("{}", ((AdData2) loader.getItemStore().get(0)).raw);
    }

    @Test
    public void transitionEndPostsTheNextStepForARegisteredAnchor() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View anchor = new View(activity);
        activity.setContentView(anchor);
        // The container starts 1 px wide, so the width of 200 afterwards comes from the 200 passed
        // to the listener, and the alpha of 0.5 from its 0.5f.
        ConstraintLayout container = new ConstraintLayout(app);
        container.setLayoutParams(new ConstraintLayout.LayoutParams(1, 1));
        View fade = new View(app);
        AnimationRegistry.animatedViews.put(anchor, true);
        new ViewTransitionListener(anchor, null, 0, container, fade, 200, 100, 0.5f, 1f).onAnimationEnd(null);
        ShadowLooper.idleMainLooper();
        assertEquals(200, container.getLayoutParams().width);
        assertEquals(0.5f, fade.getAlpha(), 0f);
        // The pending action for the anchor is gone after the posted step has run.
        assertNull(AnimationRegistry.pendingActions.get(anchor));
    }
}
