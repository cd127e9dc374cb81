/*
 * Turns one DownloadTask into DownloadWorker runnables that all share one counter, sized to the
 * worker count, so the last worker to finish reports the end. setmDownloadInfo must be called
 * before build.
 */
package com.jalnotra.net;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Splits a download into workers: three byte ranges when the server takes ranges, else one.
 */
public class DownloadTaskBuilder {
    private static final int THREADS = 3;
    private DownloadTask task;

    public DownloadTaskBuilder setmDownloadInfo(DownloadTask task) {
        this.task = task;
        return this;
    }

    public List<DownloadWorker> build() {
        // Example: lenght 10 with range support gives 3 parts with block 3, covering 0–2, 3–5 and
        // 6–9. Without range support, or with fewer than 3 bytes, one worker fetches everything.
        int parts = task.isSupportMultiThread && task.lenght >= THREADS ? THREADS : 1;
        AtomicInteger remaining = new AtomicInteger(parts);
        List<DownloadWorker> workers = new ArrayList<>();
        long block = task.lenght / parts;
        for (int i = 0; i < parts; i++) {
            long start = i * block;
            long end = i == parts - 1 ? task.lenght - 1 : start + block - 1;
            workers.add(new DownloadWorker(task, start, end, parts > 1, remaining));
        }
        return workers;
    }
}
