/*
 * Tracks whether the app's UI is showing, which activity was last resumed, and how many whole
 * seconds the app last spent in the background. onTrimMemory with TRIM_MEMORY_UI_HIDDEN marks the
 * app as backgrounded, stamps the time and notifies the listener. The next onActivityResumed flips
 * it back to foreground, works out the interval from that stamp and notifies the listener again.
 * The public fields are the state shared between these callbacks, so the interval only changes
 * after a hide followed by a resume.
 */
package com.lt.app;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

public class AppLifecycleTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Starts false, so the very first resume after construction also goes through the
     * background-to-foreground branch.
     */
    public boolean isForeground = false;
    public Activity currentActivity = null;
    public AppLifecycleListener lifecycleListener = null;
    public long lastBackgroundInterval = -1L; // 上一次进入后台的时间间隔(s)
    /**
     * Wall-clock millis of the last hide. It is 0 before any hide and -1 when the UI was hidden
     * with no current activity; both values fail the > 0 check on resume, so no interval is
     * computed and no foreground callback fires.
     */
    public long backgroundTimestamp = 0;

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public long getLastBackgroundInterval() {
        return lastBackgroundInterval;
    }

    // 前后台判断
    @Override
    public void onTrimMemory(int level) {
        // Other trim levels leave the foreground state untouched.
        if (level == TRIM_MEMORY_UI_HIDDEN) {
            // 没有当前 Activity 时记为 -1，回到前台时不计算后台时长
            if (currentActivity == null) {
                backgroundTimestamp = -1;
            } else {
                backgroundTimestamp = System.currentTimeMillis();
            }
            isForeground = false;
            if (lifecycleListener != null)
                lifecycleListener.onAppEnterBackground();
        }
    }

    /*----- 用于判断App位于后台还是前台 ----*/
    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;

        // 从后台进入前台，记录App在后台停留的秒数
        if (!isForeground) {
            isForeground = true;
            // Example: hidden at 1,000,000 ms and resumed at 1,090,500 ms gives 90,500 / 1000 = 90
            // seconds, because integer division drops the remainder.
            if (backgroundTimestamp > 0) {
                lastBackgroundInterval = (System.currentTimeMillis() - backgroundTimestamp) / 1000;
                if (lifecycleListener != null)
                    lifecycleListener.onAppEnterForeground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Only clears the reference when it still points at this activity, because a newly resumed
        // activity may already have replaced it before the old one is destroyed.
        if (currentActivity == activity) {
            currentActivity = null;
        }
    }

    public interface AppLifecycleListener {
        void onAppEnterForeground();
        void onAppEnterBackground();
    }

    /**
     * Replaces any earlier listener; passing null stops both callbacks.
     */
    public void setAppLifeCycleCallback(AppLifecycleListener listener) {
        lifecycleListener = listener;
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {

    }

    @Override
    public void onLowMemory() {

    }
}
