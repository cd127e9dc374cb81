package com.lt.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import cn.evvitra.ad.inland.support.BridgeHelper;
import standin.SdkAdServer;
import standin.SdkServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * The host for the README's start command: under Robolectric it creates the App and the launcher
 * activity as Android would, prints what the screen shows (activity, page URL, dialogs), writes a
 * PNG of the window to target/screen.png, and plays the page: each call in HOST_CALLS
 * ("plugin.method {json}", separated by ";;") goes into the app's JS bridge, and every answer and
 * event that goes back to the page is printed; "tap <text>" taps the view showing that text, as the
 * user would. Activities that the app starts are started over the top one, and finished ones are
 * destroyed and the one below resumed, as Android would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    public static void main(String[] args) throws Exception {
        // The ad SDK's server stand-in, on the port of the setting tosin.sdk.baseUrl.
        int port = Integer.parseInt(System.getProperty("tosin.sdk.baseUrl").replaceAll(".*:", ""));
        new SdkServer(new File("src/test/resources/standin/sdk-server.json"), new File("target/sdk-reports.txt")).start(port);
        Result result = new JUnitCore().run(AppHost.class);
        result.getFailures().forEach(f -> System.out.println("FAILED: " + f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /** The activities on screen, top first; activities that the app starts are created as Android would. */
    private final Deque<Activity> stack = new ArrayDeque<>();
    /** The controller of each activity on the stack, which moves it through its lifecycle. */
    private final Map<Activity, ActivityController<?>> controllers = new IdentityHashMap<>();

    @Test
    public void run() throws Exception {
        if (System.getenv("HOST_LOG") != null) ShadowLog.stream = System.out;
        // The ad server that the KY and DM SDKs post to; it fills by AdNetworkRule, so it runs in the sandbox.
        SdkAdServer.start();
        MainActivity main = push(Robolectric.buildActivity(MainActivity.class));
        show(main);
        step();
        String calls = System.getenv("HOST_CALLS");
        if (calls == null || calls.isEmpty()) return;
        WebView web = (WebView) main.getMainWebView();
        BridgeHelper.Bridge bridge = (BridgeHelper.Bridge) shadowOf(web).getJavascriptInterface(BridgeHelper.NAME);
        int n = 0;
        for (String call : calls.split(";;")) {
            String[] parts = call.trim().split("\\s+", 2);
            if (parts[0].equals("tap")) {
                // The user taps the view that shows this text, on the top activity or its dialog.
                System.out.println("user taps \"" + parts[1] + "\"");
                Dialog dialog = ShadowDialog.getLatestDialog();
                View target = find(stack.peek().getWindow().getDecorView(), parts[1]);
                if (target == null && dialog != null && dialog.isShowing()) target = find(dialog.getWindow().getDecorView(), parts[1]);
                if (target != null) target.performClick();
                step();
                continue;
            }
            int dot = parts[0].indexOf('.');
            String id = "call" + (++n);
            System.out.println("page -> " + parts[0] + " " + (parts.length > 1 ? parts[1] : "{}") + " [" + id + "]");
            bridge.call(parts[0].substring(0, dot), parts[0].substring(dot + 1), parts.length > 1 ? parts[1] : "{}", id);
            step();
        }
    }

    /** Lets time pass, starts the activities the top one started, and returns from those that finished. */
    private void step() throws Exception {
        for (int round = 0; round < 10; round++) {
            idle();
            Activity top = stack.peek();
            Intent next = shadowOf(top).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
                Activity started = push(Robolectric.buildActivity(type, next));
                show(started);
            } else if (top.isFinishing() && stack.size() > 1) {
                stack.pop();
                // As Android returns: the finished one is paused, the one below resumed, then the finished one destroyed.
                ActivityController<?> finished = controllers.remove(top).pause();
                controllers.get(stack.peek()).restart().resume();
                finished.stop().destroy();
                System.out.println("finished: " + top.getClass().getName() + ", back to " + stack.peek().getClass().getName());
            } else {
                show(top);
                return;
            }
        }
    }

    /** Starts the activity over the top one, which is paused and then stopped, as Android does. */
    private <T extends Activity> T push(ActivityController<T> controller) {
        ActivityController<?> below = stack.isEmpty() ? null : controllers.get(stack.peek());
        if (below != null) below.pause();
        T activity = controller.setup().get();
        if (below != null) below.stop();
        controllers.put(activity, controller);
        stack.push(activity);
        return activity;
    }

    private static int printedLogs = 0;

    private static void idle() throws InterruptedException {
        // The SDK talks to its server on worker threads: real time passes along with the main looper's.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        var logs = ShadowLog.getLogsForTag(BridgeHelper.TAG);
        for (; printedLogs < logs.size(); printedLogs++) {
            System.out.println("page <- " + logs.get(printedLogs).msg);
        }
    }

    private static void show(Activity activity) throws Exception {
        System.out.println("activity: " + activity.getClass().getName());
        View main = activity instanceof MainActivity ? ((MainActivity) activity).getMainWebView() : null;
        if (main instanceof WebView) {
            System.out.println("page url: " + shadowOf((WebView) main).getLastLoadedUrl());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getContext() instanceof android.content.ContextWrapper
                && unwrap(dialog.getContext()) == activity) {
            System.out.println("dialog: " + text(dialog.getWindow().getDecorView()).trim());
        }
        View root = activity.getWindow().getDecorView();
        try {
            Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screen: target/screen.png (" + root.getWidth() + "x" + root.getHeight() + ")");
        } catch (RuntimeException | UnsatisfiedLinkError e) {
            System.out.println("view tree:");
            tree(root, "  ");
        }
    }

    private static Activity unwrap(android.content.Context c) {
        while (c instanceof android.content.ContextWrapper && !(c instanceof Activity)) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    private static View find(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static String text(View v) {
        if (v instanceof android.widget.TextView) return ((android.widget.TextView) v).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) sb.append(text(g.getChildAt(i)));
        }
        return sb.toString();
    }

    private static void tree(View v, String indent) {
        System.out.println(indent + v.getClass().getSimpleName()
                + (v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : ""));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) tree(g.getChildAt(i), indent + "  ");
        }
    }
}
