/*
 * Robolectric tests for the crash and monitoring helpers: activity session tracking, per-day track
 * files, config-driven event filtering, config merging and the native crash reporter's event
 * phases. Several of these helpers keep static state, which the tests read directly or reset
 * first.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.apm.insight.CrashType;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ApmPiecesTest {
    @Test
    public void activityTrackerOpensASessionOnResumeAndClosesItOnPause() {
        Application app = RuntimeEnvironment.getApplication();
        // The tracker is registered before the activity is built, so it sees the resume that setup
        // drives.
        app.registerActivityLifecycleCallbacks(new ActivityTracker());
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();

        Session session = ActivityTracker.getCurrentSession();
        assertEquals(Activity.class.getName(), session.name);
        // A resumed activity opens a session named after its class, with newLaunch 0 and a
        // duration of -1 while the session is still open.
        assertEquals(0, session.newLaunch);
        assertEquals(-1, session.durationMillis);

        controller.pause();
        // Pausing clears the current session and keeps the activity's name as the last one.
        assertNull(ActivityTracker.currentSession);
        assertEquals(Activity.class.getName(), ActivityTracker.lastActivityName);
    }

    @Test
    public void trackInfoIsSavedUnderTodaysFolderAndReadBack() {
        // The track file and the last save are kept per process; an earlier test's app (CSJ init) may have set them.
        TrackInfoManager.trackFile = null;
        TrackInfoManager.lastTrackTime = -30_000L;
        long now = System.currentTimeMillis();
        TrackInfoManager.saveTrack(now);
        String processName = Application.getProcessName();
        // The stored track info parses as a long, read back by time and process name, and it must
        // not be earlier than the time passed in.
        long saved = Long.parseLong(TrackInfoManager.readTrackInfo(now, processName));
        assertTrue(saved >= now);

        Context context = RuntimeEnvironment.getApplication();
        File root = new File(context.getFilesDir(), "apminsight/TrackInfo/");
        // Six extra day folders, 10001 to 10006, are made beside whatever saveTrack wrote, and the
        // trim must leave five entries.
        for (int day = 1; day <= 6; day++) {
            new File(root, "1000" + day).mkdirs();
        }
        TrackInfoManager.trimOldFiles();
        assertEquals(5, root.list().length);
    }

    @Test
    public void eventFilterFromConfigAllowsOnlyListedEvents() throws Exception {
        JSONObject config = new JSONObject("{\"event_list\":{\"events\":[\"launch\"],\"params\":{\"launch\":[\"a\"]}}}");
        EventFilter filter = EventFilter.create(RuntimeEnvironment.getApplication(), "key1", config);
        assertTrue(filter instanceof DomainBlockFilter);
        JSONObject params = new JSONObject("{\"a\":1,\"b\":2}");
        // Without is_block, a listed event passes and its params are cut down to the listed keys,
        // so b is removed; an unlisted event is rejected.
        assertTrue(filter.filter("launch", params));
        assertEquals("{\"a\":1}", params.toString());
        assertFalse(filter.filter("click", null));

        // Setting is_block to 1 turns the list into a block list: the listed event is rejected and
        // other events pass.
        config.getJSONObject("event_list").put("is_block", 1);
        EventFilter blocking = EventFilter.create(RuntimeEnvironment.getApplication(), "key1", config);
        assertFalse(blocking.filter("launch", null));
        assertTrue(blocking.filter("click", null));
    }

    @Test
    public void configFetcherMergesTheConfigUnderTheAppId() throws Exception {
        AppContext parent = new AppContext();
        parent.config = new AppContext.Config();
        parent.config.appId = "app1";
        // The fetched JSON carries the parent's appId beside the given config, which is nested
        // under config.
        JSONObject fetched = (JSONObject) new ConfigFetcher(parent, new JSONObject("{\"k\":\"v\"}")).fetch();
        assertEquals("app1", fetched.getString("appId"));
        assertEquals("v", fetched.getJSONObject("config").getString("k"));
    }

    @Test
    public void nativeCrashReporterAttachesItsHeaderInPhaseZero() {
        NativeCrashReporter reporter = new NativeCrashReporter(RuntimeEnvironment.getApplication(), new CrashConfig(), null);
        // Phase 0 marks the event as a NATIVE crash; phase 1 keeps the same header object.
        CrashEvent event = reporter.processEvent(0, new CrashEvent());
        assertSame(CrashType.NATIVE, event.crashType);
        assertSame(event.getHeader(), reporter.processEvent(1, event).getHeader());
        // With a default CrashConfig and a null third argument, uploading is not allowed.
        assertFalse(reporter.isUploadAllowed());
    }
}
