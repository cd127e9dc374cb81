/*
 * Robolectric tests of four helpers in this package, each driven against a local GateServer or a
 * Robolectric activity. They check what each helper hands on: a downloaded APK passed to an
 * installer intent, a camera photo returned from the file chooser, top and bottom snackbars with
 * an action, and a remote log that posts only after a gate URL is set. Background work is awaited
 * by polling while the main looper is idled, so callbacks posted from worker threads can run.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lt.app.App;
import com.lt.plugin.Tools;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class ShellHelpersTest {
    /**
     * Checks the condition up to 51 times, sleeping 100 ms and idling the main looper between
     * checks. It fails after 50 sleeps, about 5 s. Idling on every round is what lets callbacks
     * posted to the main thread by background work take effect before the next check.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 50) throw new AssertionError("the awaited condition never held");
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void apkDownloaderHandsTheDownloadToTheInstaller() throws Exception {
        // The server is built with a 3000-byte body, the size that the assertions below expect for
        // both the installed file and the reported length.
        try (GateServer server = new GateServer(new byte[3000])) {
            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            // Slot 0 holds the last reported done count and slot 1 the total length; an array is
            // used because the lambda can only capture effectively final locals.
            long[] progress = new long[2];
            new ApkDownloader(activity, server.url("/app.apk")).down("Update", (done, length) -> {
                progress[0] = done;
                progress[1] = length;
            });
            // The download shows a MaterialDialog at once, before any bytes arrive.
            assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            Intent[] install = new Intent[1];
            // The assignment inside the condition keeps the intent that ended the wait, because
            // getNextStartedActivity takes it off the queue and a second call would not see it.
            await(() -> (install[0] = shadowOf(activity).getNextStartedActivity()) != null);
            assertNotNull(install[0]);
            assertEquals("application/vnd.android.package-archive", install[0].getType());
            assertEquals("content", install[0].getData().getScheme());
            // The installer gets a content URI that the resolver can open, and it yields exactly
            // the 3000 served bytes.
            assertEquals(3000, activity.getContentResolver().openInputStream(install[0].getData()).readAllBytes().length);
            assertEquals(3000, progress[1]);
            // Once the download is handed to the installer, the progress dialog is no longer
            // showing.
            assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void photoTakenFromTheChooserIsItsResult() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Uri[][] result = new Uri[1][];
        FileChooser.show(activity, 1, null, uris -> result[0] = uris);
        // Idling lets the chooser start its activity for result before the intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        // The first initial intent of the chooser is the camera capture, and its EXTRA_OUTPUT is
        // the URI the photo should land at.
        Intent capture = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
        Uri photo = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Writes 10 bytes to the temp file named by the URI's last segment, as if the camera had
        // saved a photo there.
        Files.write(Tools.tempFile(activity, photo.getLastPathSegment()).toPath(), new byte[10]);
        // The result comes back with RESULT_OK and null data, so the chooser has only the capture
        // file to report.
        activity.getFragmentManager().findFragmentByTag("file_chooser").onActivityResult(1, Activity.RESULT_OK, null);
        assertEquals(photo, result[0][0]);
    }

    @Test
    public void snackbarShowsAtTheTopOrBottomWithItsAction() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A FrameLayout as content gives the snackbars a view to attach to.
        activity.setContentView(new android.widget.FrameLayout(activity));
        View content = activity.findViewById(android.R.id.content);
        boolean[] undone = new boolean[1];
        SnackbarWrapper top = SnackbarWrapper.make(SnackbarWrapper.GRAVITY_TOP, content, "Saved",
                SnackbarWrapper.DURATION_INDEFINITE).action("Undo", v -> undone[0] = true).show();
        SnackbarWrapper bottom = SnackbarWrapper.make(SnackbarWrapper.GRAVITY_BOTTOM, content, "Sent",
                SnackbarWrapper.DURATION_SHORT).show();
        // Top gravity is backed by topSnackbar and bottom gravity by materialSnackbar.
        assertTrue(top.topSnackbar != null && bottom.materialSnackbar != null);
        assertTrue(top.isShown() && bottom.isShown());

        ((ViewGroup) ((ViewGroup) content).getChildAt(1)).getChildAt(1).performClick();
        // The click ran the action's listener and dismissed the top snackbar.
        assertTrue(undone[0] && !top.isShown());
        // Two seconds of looper time is enough for the short snackbar to time out.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(!bottom.isShown());
    }

    @Test
    public void remoteLogPostsToTheGateOnly() throws Exception {
        try (GateServer server = new GateServer(new byte[0])) {
            // Logged before any gate is set; the later check of exactly one request shows this
            // line was never posted.
            RemoteLogger.log("before any gate");
            App.getLT().gate = server.url("/");
            RemoteLogger.log("hello");
            await(() -> !server.requests.isEmpty());
            // The extra wait gives a second request time to arrive before the count is checked.
            Thread.sleep(200);
            assertEquals(1, server.requests.size());
            String request = server.requests.get(0);
            assertTrue(request, request.startsWith("POST /gate/log/ a=1001&d="));
            assertTrue(request, request.endsWith("&p=48&s=hello&c=0&l=0"));
        }
    }
}
