// Stand-in for the Polygamma SDK's TaskConfig, not served here: the scheduler a task runs on.
package org.polygamma.android.origin.core;

import java.util.concurrent.ScheduledExecutorService;

public class TaskConfig {
    public final ScheduledExecutorService scheduler;

    public TaskConfig(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
