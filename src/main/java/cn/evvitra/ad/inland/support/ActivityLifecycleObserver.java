/*
 * Each method receives the ActivityBase as it reaches start, resume, pause, stop or destroy.
 */
package cn.evvitra.ad.inland.support;

import com.lt.plugin.ActivityBase;

/**
 * Activity生命周期观察者
 */
public interface ActivityLifecycleObserver {
    void onStart(ActivityBase activity);

    void onResume(ActivityBase activity);

    void onPause(ActivityBase activity);

    void onStop(ActivityBase activity);

    void onDestroy(ActivityBase activity);
}
