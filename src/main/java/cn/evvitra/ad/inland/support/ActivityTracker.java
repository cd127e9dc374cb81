/*
 * Turns activity lifecycle callbacks into timed sessions and sends them to AppLog. Resuming an
 * activity opens a session and logs it as a start event; pausing logs a clone with the elapsed
 * duration and clears the session. The paused activity's name becomes the referrer of the next
 * session. All state is static, so every registered instance shares it.
 */
package cn.evvitra.ad.inland.support;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import com.apm.applog.AppLog;

import java.util.HashMap;
import java.util.HashSet;

public class ActivityTracker implements Application.ActivityLifecycleCallbacks {

    public static Session currentSession;
    public static Session pendingSession;
    public static int activeCount;
    public static String lastActivityName;
    public static long sessionStartMillis;

    /**
     * A pending session takes priority over the current one; returns null when neither is set.
     */
    public static Session getCurrentSession() {
        final Session currentSession = ActivityTracker.currentSession;
        final Session pendingSession = ActivityTracker.pendingSession;
        if (pendingSession != null) {
            return pendingSession;
        }
        if (currentSession != null) {
            return currentSession;
        }
        return null;
    }

    static {
        new HashMap<>();
    }

    /**
     * Holds hash codes of activities created but not yet resumed; an entry is dropped on first
     * resume or on destroy.
     */
    public static final HashSet<Integer> createdActivities = new HashSet<>(8);

    @Override
    public void onActivityCreated(final Activity activity, final Bundle savedInstanceState) {
        createdActivities.add(activity.hashCode());
    }

    @Override
    public void onActivityStarted(final Activity activity) {
        activeCount += 1;
    }

    @Override
    public void onActivityResumed(final Activity activity) {

        // create activity session
        final String name = activity.getClass().getName();
        final String referrerTitle = "";
        final long timestamp = System.currentTimeMillis();
        final String referrer = lastActivityName;
        final Session session = currentSession = createSession(name, referrerTitle, timestamp, referrer);
        // The first resume after onActivityCreated removes the entry and gives newLaunch 0; a
        // later resume of the same activity finds no entry and gives 1.
        final boolean newLaunch = !createdActivities.remove(activity.hashCode());
        session.newLaunch = newLaunch ? 1 : 0;

        if (!activity.isChild()) {
            final Window window = activity.getWindow();
            if (window != null) {
                final View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.hashCode();
                }
            }
        }
    }

    @Override
    public void onActivitySaveInstanceState(final Activity activity, final Bundle outState) {
        //NOOP
    }

    @Override
    public void onActivityPaused(Activity act) {

        // close current session
        if (currentSession != null) {
            // Kept so the next resumed activity records this one as its referrer.
            lastActivityName = currentSession.name;
            final long millisNow = System.currentTimeMillis();
            sessionStartMillis = millisNow;
            final AdItem closedSession = currentSession;
            // The end event is a separate object stamped with the pause time, while the start
            // event was already logged at resume.
            final Session evt = (Session) closedSession.clone();
            evt.setTime(millisNow);
            final long duration = millisNow - closedSession.startTime;
            // Example: resumed at 10000 ms and paused at 12500 ms gives 2500; a zero or negative
            // difference is logged as 1000.
            evt.durationMillis = duration <= 0 ? 1000 : duration;
            AppLog.receive(evt);
            // Cleared so a second pause without a resume logs nothing.
            currentSession = null;

            if (act != null) {
                act.isChild();
            }
        }
    }

    @Override
    public void onActivityStopped(final Activity activity) {
        if (lastActivityName != null) {
            // The counter only drops while a referrer is set; going from 1 to 0 clears the
            // referrer and start time, so the next session starts without one.
            if (--activeCount <= 0) {
                // no active activities
                lastActivityName = null;
                sessionStartMillis = 0;
            }
        }
    }

    @Override
    public void onActivityDestroyed(final Activity activity) {
        createdActivities.remove(activity.hashCode());
    }

    /**
     * Opens a session the same way as onActivityResumed, but takes the name and hash code from the
     * caller instead of an Activity.
     */
    public void trackActivity(final String name, final int hashCode) {
        final String referrerTitle = "";
        final long timestamp = System.currentTimeMillis();
        final String referrer = lastActivityName;
        final Session session = currentSession = createSession(name, referrerTitle, timestamp, referrer);
        final boolean newLaunch = !createdActivities.remove(hashCode);
        session.newLaunch = newLaunch ? 1 : 0;
    }

    /**
     * Name and title are joined with a colon when the title is non-empty, e.g. "Main" and "Home"
     * give "Main:Home". A duration of -1 marks a start event, and a null referrer becomes "". The
     * session is logged before it is returned.
     */
    public static Session createSession(final String name, final String referrerTitle, final long timestamp, final String referrer) {
        final Session session = new Session();
        if (!TextUtils.isEmpty(referrerTitle)) {
            session.name = name + ":" + referrerTitle;
        } else {
            session.name = name;
        }
        session.setTime(timestamp);
        // current session only starts
        session.durationMillis = -1;
        session.referrer = referrer == null ? "" : referrer;
        AppLog.receive(session);
        return session;
    }
}
