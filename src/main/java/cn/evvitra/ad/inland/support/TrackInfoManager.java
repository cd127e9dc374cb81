/*
 * Keeps per-day timestamp files under apminsight/TrackInfo/ in the app root directory, laid out as
 * day-number/name. saveTrack writes the current time into this process's file at most once every
 * 30 s. readTrackInfo reads a given day's file by key. trimOldFiles removes the oldest day
 * folders. All state is static and shared across callers.
 */
package cn.evvitra.ad.inland.support;

import android.app.Application;

import com.lt.app.App;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;

public class TrackInfoManager {
    /**
     * Starting at -30 s lets the first saveTrack call write at once for any timestamp of 0 or
     * later.
     */
    public static long lastTrackTime = -30_000L;
    public static File trackFile;

    public static String readTrackInfo(long nowTimeMillis, String key) {
        try {
            // start of the day; the folder is the day index since the epoch
            long millis = nowTimeMillis - nowTimeMillis % 86400000;
            // Example: now = 172,800,500 ms gives millis = 172,800,000, which is folder "2", read
            // at 2/key.
            return FileUtils.readText(new File(new File(PathUtils.getRootDir(App.getInstance()), "apminsight/TrackInfo/"), millis / 86400000 + "/" + key));
        } catch (Throwable e) {
            // On any failure the exception's message, which may be null, is returned in place of
            // the file text.
            return e.getMessage();
        }
    }

    public static File getTrackFile() {
        // The path is computed and cached on the first call. Writes made after midnight still go
        // to that first day's folder.
        if (trackFile == null) {
            long nowTimeMillis = System.currentTimeMillis();
            long millis = nowTimeMillis - nowTimeMillis % 86400000;
            // Application.getProcessName requires API level 28 or higher.
            trackFile = new File(new File(PathUtils.getRootDir(App.getInstance()), "apminsight/TrackInfo/"), millis / 86400000 + "/" + Application.getProcessName());
        }
        return trackFile;
    }

    // keeps only the five newest day folders
    public static void trimOldFiles() {
        File file = new File(PathUtils.getRootDir(App.getInstance()), "apminsight/TrackInfo/");
        String[] list = file.list();
        if (list != null && list.length > 5) {
            // Names sort as strings. This matches day order only while every folder name has the
            // same number of digits.
            Arrays.sort(list);
            for (int i = 0; i < list.length - 5; i++) {
                File fileToDelete = new File(file, list[i]);
                FileUtils.delete(fileToDelete);
            }
        }
    }

    // writes at most once every 30 seconds
    public static void saveTrack(long nowTimeMillis) {
        // Example: after a write at t = 100,000, calls before t = 130,000 are skipped.
        if ((nowTimeMillis - lastTrackTime) >= 30_000L) {
            lastTrackTime = nowTimeMillis;
            try {
                // The content written is a fresh clock reading, not nowTimeMillis. I/O failures
                // are silently ignored.
                FileUtils.writeText(getTrackFile(), String.valueOf(System.currentTimeMillis()), false);
            } catch (IOException ignore) {
            }
        }
    }

}
