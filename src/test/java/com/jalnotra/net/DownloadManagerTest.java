/*
 * Serves any path with a local HTTP server and runs two tasks through DownloadManager.checkUrl,
 * whose URLs differ only in a folder segment. It then asserts that the file names chosen for the
 * two tasks are different.
 */
package com.jalnotra.net;

import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jalnotra.ad.adapter.AdViewAdapter;
import com.jalnotra.utils.StorageConfig;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The video cache of the SDK's own reward video: each video gets its own file, and a new one is downloaded. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
public class DownloadManagerTest {
    @Test
    public void videosOfOneNameInTwoFoldersAreEachDownloaded() throws Exception {
        // Port 0 lets the system pick a free port, read back when the URLs are built.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same 100 zero bytes.
        server.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 100);
            ex.getResponseBody().write(new byte[100]);
            ex.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // Points the video download path at the app's cache directory, with the trailing
            // separator the path is built with.
            StorageConfig.DOWNLOAD_VIDEO_PATH = app.getCacheDir().getAbsolutePath() + File.separator;
            AdViewAdapter adapter = new AdViewAdapter();
            adapter.initAdapter(app);
            String[] names = new String[2];
            for (int i = 0; i < 2; i++) {
                DownloadTask task = new DownloadTask();
                // Both URLs end in "v.mp4" and differ only in the folder "0" or "1".
                task.url = "http://127.0.0.1:" + server.getAddress().getPort() + "/" + i + "/v.mp4";
                task.downloadStatusInterface = adapter;
                // checkUrl must accept each task, and it fills in the task's fileName.
                assertTrue(DownloadManager.getInstance(app).checkUrl(task));
                names[i] = task.fileName;
            }
            assertNotEquals(names[0], names[1]);
        } finally {
            // The server is stopped even when an assertion fails.
            server.stop(0);
        }
    }
}
