/*
 * Uploads go through NetRequest, hosted by a real MainActivity, to a local GateServer. Answers
 * reach the test as JSON strings whose data field is itself JSON text. The tests poll the main
 * looper until a final answer arrives, then check both what the server received and the last
 * answer.
 */
package cn.evvitra.ad.inland.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.lt.app.MainActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** A page's upload: the picked file goes up as a multipart part, with progress, then the answer. */
@RunWith(RobolectricTestRunner.class)
public class NetUploadTest {
    @Test
    public void pickedFileIsUploadedWithProgress() throws Exception {
        try (GateServer server = new GateServer("stored".getBytes(StandardCharsets.UTF_8))) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            File file = new File(activity.getCacheDir(), "photo.txt");
            Files.write(file.toPath(), "file-content".getBytes(StandardCharsets.UTF_8));
            RequestParams params = new RequestParams();
            params.url = server.url("/up");
            List<String> answers = new CopyOnWriteArrayList<>();
            // The callback only records each answer; its second argument is ignored.
            NetRequest upload = new NetRequest(activity, true, params, (json, keep) -> answers.add(json));

            // Handing the picked URIs to onResult starts the upload and shows a MaterialDialog.
            upload.onResult(new Uri[]{Uri.fromFile(file)});
            assertTrue(ShadowDialog.getLatestDialog() instanceof MaterialDialog);
            // Keeps waiting, up to 50 rounds of 100 ms, while no answer has come or the latest one
            // still has a set to 0 inside its escaped data string, meaning it is not yet the final
            // answer.
            for (int i = 0; i < 50 && (answers.isEmpty() || answers.get(answers.size() - 1).contains("\\\"a\\\":0")); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            String request = server.requests.get(0);
            assertTrue(request, request.startsWith("POST /up "));
            // The body must hold a multipart part named file, with the picked file's name and
            // content.
            assertTrue(request, request.contains("name=\"file\"; filename=\"photo.txt\"") && request.contains("file-content"));
            // The data field is a string, so it is parsed a second time.
            JSONObject last = new JSONObject(new JSONObject(answers.get(answers.size() - 1)).getString("data"));
            assertEquals(1, last.getInt("a"));
            assertEquals("stored", last.getString("b"));
            // More than one answer means at least one arrived before the final result.
            assertTrue(answers.size() > 1);
        }
    }

    @Test
    public void unreadablePickedFileIsAnsweredAsAnErrorAndNothingIsUploaded() throws Exception {
        try (GateServer server = new GateServer("stored".getBytes(StandardCharsets.UTF_8))) {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            RequestParams params = new RequestParams();
            params.url = server.url("/up");
            List<String> answers = new CopyOnWriteArrayList<>();
            NetRequest upload = new NetRequest(activity, true, params, (json, keep) -> answers.add(json));

            // The URI names a file that was never written.
            upload.onResult(new Uri[]{Uri.fromFile(new File(activity.getCacheDir(), "missing.txt"))});
            for (int i = 0; i < 50 && answers.isEmpty(); i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idle();
            }
            // After the first answer, another 300 ms with the looper idled gives any request time
            // to reach the server before the test checks that none did.
            Thread.sleep(300);
            shadowOf(Looper.getMainLooper()).idle();
            JSONObject last = new JSONObject(new JSONObject(answers.get(answers.size() - 1)).getString("data"));
            // a is 2 for the unreadable file.
            assertEquals(2, last.getInt("a"));
            assertTrue(server.requests.isEmpty());
        }
    }
}
