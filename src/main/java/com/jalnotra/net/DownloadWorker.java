/*
 * Downloads one byte range of a task straight into its file at the range's offset. The task's
 * workers share a counter set to their number: each success decrements it, and the worker that
 * brings it to zero reports the finish. The first failure sets it to -1, so only one failure is
 * reported and no later success can reach zero.
 */
package com.jalnotra.net;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Downloads one byte range of a task into its file; the last worker to finish reports the end.
 */
public class DownloadWorker implements Runnable {
    private final DownloadTask task;
    private final long start;
    private final long end;
    private final boolean ranged;
    private final AtomicInteger remaining;

    public DownloadWorker(DownloadTask task, long start, long end, boolean ranged, AtomicInteger remaining) {
        this.task = task;
        this.start = start;
        this.end = end;
        this.ranged = ranged;
        this.remaining = remaining;
    }

    @Override
    public void run() {
        HttpURLConnection conn = null;
        // "rwd" mode writes file content synchronously to storage. Each worker opens its own
        // handle and writes only its own range.
        try (RandomAccessFile raf = new RandomAccessFile(new File(task.filePath, task.fileName), "rwd")) {
            conn = (HttpURLConnection) new URL(task.url).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            if (ranged) {
                // Without range support the header is left out, and the whole body is written from
                // start, which is 0 for the single worker.
                conn.setRequestProperty("Range", "bytes=" + start + "-" + end);
            }
            raf.seek(start);
            try (InputStream in = conn.getInputStream()) {
                byte[] buf = new byte[8192];
                int n;
                while ((n = in.read(buf)) != -1) {
                    raf.write(buf, 0, n);
                }
            }
            if (remaining.decrementAndGet() == 0) {
                task.downloadStatusInterface.onDownloadFinished(task.pos, task.creativePos, task.url);
            }
        } catch (Throwable e) {
            if (remaining.getAndSet(-1) > 0) task.downloadStatusInterface.onDownloadFailed(task.pos, task.creativePos, DownloadManager.ERROR_NETWORKEXCEPTION);
        } finally {
            if (conn != null) conn.disconnect();
        }
    }
}
