package cn.evvitra.ad.inland.support;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * A task that runs onTick on its scheduler.
 */
public abstract class BaseTask implements Runnable {
    public final ScheduledExecutorService scheduler;

    public BaseTask(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }

    public abstract void onTick();

    @Override
    public void run() {
        onTick();
    }

    /**
     * Runs onTick after delay, and then every period when period is positive.
     */
    public void schedule(long delay, long period, TimeUnit unit) {
        if (period > 0) {
            scheduler.scheduleAtFixedRate(this, delay, period, unit);
        } else {
            scheduler.schedule(this, delay, unit);
        }
    }
}
