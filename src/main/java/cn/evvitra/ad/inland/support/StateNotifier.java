package cn.evvitra.ad.inland.support;

import android.content.Context;

/**
 * Told when a task pool refreshes.
 */
public interface StateNotifier {
    void onStateChanged(Context context);
}
