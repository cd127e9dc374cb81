package standin;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/** The SDK server stand-in for tests, started once on the test data, and a wait that runs the main looper. */
public final class TestServer {
    public static File reports;
    private static SdkServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        reports = File.createTempFile("sdk-reports", ".txt");
        // The port of the setting tosin.sdk.baseUrl that the build gives every test.
        int port = Integer.parseInt(System.getProperty("tosin.sdk.baseUrl").replaceAll(".*:", ""));
        server = new SdkServer(new File("src/test/resources/standin/sdk-server.json"), reports).start(port);
    }

    public static String reports() throws IOException {
        return new String(Files.readAllBytes(reports.toPath()));
    }

    /** Runs the main looper until done holds; fails the test when it still does not after about ten seconds. */
    public static void await(BooleanSupplier done) throws Exception {
        for (int i = 0; !done.getAsBoolean(); i++) {
            if (i == 400) throw new AssertionError("the awaited condition never held");
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(25));
            Thread.sleep(25);
        }
    }
}
