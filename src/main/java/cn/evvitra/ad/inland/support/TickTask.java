/*
 * Periodic task for a TaskPool. Once its interval has passed, it puts every registered notifier
 * into pendingNotifiers while the pool is not stopped. It then refreshes the pool and reschedules
 * itself as long as the pool is running and still has notifiers. lastTick holds the uptime in
 * seconds of the last reset, and -1 means there has been no tick yet.
 */
package cn.evvitra.ad.inland.support;

import android.content.Context;
import android.os.SystemClock;

import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.polygamma.android.origin.core.TaskConfig;

public final class TickTask extends BaseTask {
    public final TaskPool owner;
    public long lastTick = -1;

    public TickTask(TaskPool taskPool, TaskConfig config) {
        super(config.scheduler);
        owner = taskPool;
    }

    @Override
    public final void onTick() {
        Context context = owner.getContext();
        if (context == null) {
            // Without a context the task neither refreshes nor reschedules, so ticking stops here.
            return;
        }
        boolean firstTick = lastTick == -1;
        // 首次执行或间隔已到时重新计时
        boolean resetTimer = firstTick;
        // Example with intervalSeconds 60: if TimeMath.difference(now, lastTick) gives 65, then 65
        // >= 60, so notifiers are marked and the timer resets.
        if (!firstTick
                && TimeMath.difference(TimeUnit.MILLISECONDS.toSeconds(SystemClock.uptimeMillis()), lastTick) >= owner.intervalSeconds) {
            //持锁状态下，标记需要处理的通知器
            synchronized (owner) {
                for (StateNotifier notifier : (Set<StateNotifier>) owner.notifiers.keySet()) {
                    // isStopped is checked again for each notifier, so a stop during the loop
                    // halts further marking.
                    if (!owner.isStopped()) {
                        owner.pendingNotifiers.put(notifier, notifier);
                    }
                }
            }
            resetTimer = true;
        }
        // The refresh runs on every tick that has a context, whether or not the interval has
        // elapsed.
        TaskPool.refresh(owner, context);
        if (!owner.isStopped() && !owner.notifiers.isEmpty()) {
            long now = TimeUnit.MILLISECONDS.toSeconds(SystemClock.uptimeMillis());
            long expIn;
            // After a reset the next run is a full interval away. Otherwise the delay is the
            // rest of the interval since lastTick.
            if (resetTimer) {
                lastTick = now;
                expIn = owner.intervalSeconds;
            } else {
                // Example: with intervalSeconds 60 and a difference of 45, the next tick is 15
                // seconds away; max keeps the delay from going below 0.
                expIn = Math.max(0L, owner.intervalSeconds - TimeMath.difference(now, lastTick));
            }
            schedule(expIn, 0L, TimeUnit.SECONDS);
        }
    }
}
