package com.lt.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.HttpAuthHandler;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.plugin.ActivityBase;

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
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.Deque;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;

/**
 * The host for the README's start command: under Robolectric it creates the App and the launcher
 * activity as Android would, prints what the screen shows (activity, page URL, dialogs), writes a
 * PNG of the window to target/screen.png, and plays the page: each call in HOST_CALLS
 * ("plugin.method {json}", separated by ";;") goes into the app's JS bridge, and every answer and
 * event that goes back to the page is printed; "tap <text>" taps the view showing that text, as the
 * user would. It also plays the WebView, calling the app's own WebView clients (link, alert, confirm,
 * prompt, auth, video) and printing what they answer. Activities that the app starts are started over
 * the top one, and finished ones are destroyed and the one below resumed, as Android would.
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
            String arg = parts.length > 1 ? parts[1] : "";
            Activity top = stack.peek();
            WebView page = webOf(top);
            if (parts[0].matches("alert|confirm|prompt|auth|video")) System.out.println("webview -> " + call.trim());
            switch (parts[0]) {
                case "tap": {
                    // The user taps the view that shows this text (or has the id "#name"), on the top activity or its dialog.
                    System.out.println("user taps \"" + arg + "\"");
                    View target = onScreen(top, v -> matches(v, arg));
                    if (target != null) target.performClick();
                    else System.out.println("nothing on screen matches \"" + arg + "\"");
                    break;
                }
                case "type": {
                    // The user types into the text field with the id "#name", or else the first one on screen.
                    String[] field = arg.startsWith("#") ? arg.split("\\s+", 2) : new String[]{null, arg};
                    System.out.println("user types \"" + field[1] + "\"");
                    View target = onScreen(top, v -> v instanceof android.widget.EditText && (field[0] == null || matches(v, field[0])));
                    if (target != null) ((android.widget.EditText) target).setText(field[1]);
                    break;
                }
                case "back":
                    System.out.println("user presses back");
                    top.onBackPressed();
                    break;
                case "link": {
                    // The user taps a link on the page: the WebView asks its client first.
                    boolean handled = shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, gesture(arg));
                    System.out.println("user taps link " + arg + ": " + (handled ? "the app handles it" : "the WebView loads it"));
                    started(top);
                    break;
                }
                case "alert":
                    shadowOf(page).getWebChromeClient().onJsAlert(page, page.getUrl(), arg, ask("alert", new JsResult(toPage)));
                    break;
                case "confirm":
                    shadowOf(page).getWebChromeClient().onJsConfirm(page, page.getUrl(), arg, ask("confirm", new JsResult(toPage)));
                    break;
                case "prompt":
                    shadowOf(page).getWebChromeClient().onJsPrompt(page, page.getUrl(), arg, null, ask("prompt", new JsPromptResult(toPage)));
                    break;
                case "auth": {
                    String[] hr = (arg + " ").split("\\s+", 2);
                    shadowOf(page).getWebViewClient().onReceivedHttpAuthRequest(page, new HttpAuthHandler() {
                        @Override public void proceed(String user, String password) {
                            System.out.println("webview <- proceed(\"" + user + "\", \"" + password + "\")");
                        }
                        @Override public void cancel() {
                            System.out.println("webview <- cancel");
                        }
                    }, hr[0], hr[1].trim());
                    break;
                }
                case "video":
                    if (arg.equals("end")) {
                        shadowOf(page).getWebChromeClient().onHideCustomView();
                    } else {
                        View video = new View(top);
                        video.setBackgroundColor(android.graphics.Color.DKGRAY);
                        shadowOf(page).getWebChromeClient().onShowCustomView(video, () -> System.out.println("webview <- custom view hidden"));
                        idle();
                        System.out.println("full-screen video view " + (video.isAttachedToWindow() ? "shown" : "not shown"));
                    }
                    break;
                default: {
                    int dot = parts[0].indexOf('.');
                    String id = "call" + (++n);
                    System.out.println("page -> " + parts[0] + " " + (parts.length > 1 ? parts[1] : "{}") + " [" + id + "]");
                    bridge.call(parts[0].substring(0, dot), parts[0].substring(dot + 1), parts.length > 1 ? parts[1] : "{}", id);
                }
            }
            step();
            cancelled();
        }
    }

    /** The page's JS dialogs that are not answered yet, with their kind. */
    private final Map<JsResult, String> asked = new HashMap<>();
    private final JsResult.ResultReceiver toPage = r -> System.out.println("page <- " + asked.remove(r) + ": " + answer(r, r.getResult()));

    /** What the page's script gets: true or false, or the prompt's text or null. */
    private static String answer(JsResult r, boolean ok) {
        if (!(r instanceof JsPromptResult)) return String.valueOf(ok);
        return ok ? "\"" + ((JsPromptResult) r).getStringResult() + "\"" : "null";
    }

    private <T extends JsResult> T ask(String kind, T result) {
        asked.put(result, kind);
        return result;
    }

    /** Robolectric's JsResult keeps a cancel to itself: it is told to the page here. */
    private void cancelled() {
        asked.keySet().removeIf(r -> {
            if (!shadowOf(r).wasCancelled()) return false;
            System.out.println("page <- " + asked.get(r) + ": " + answer(r, false));
            return true;
        });
    }

    /** A request for a navigation that the user started, as the WebView hands it to its client. */
    static WebResourceRequest gesture(String url) {
        return new WebResourceRequest() {
            @Override public Uri getUrl() { return Uri.parse(url); }
            @Override public boolean isForMainFrame() { return true; }
            @Override public boolean isRedirect() { return false; }
            @Override public boolean hasGesture() { return true; }
            @Override public String getMethod() { return "GET"; }
            @Override public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }

    /** Prints the activity that the app has just asked to start, without taking it. */
    private static void started(Activity from) {
        Intent intent = shadowOf(from).peekNextStartedActivity();
        if (intent == null) return;
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        System.out.println("starts: " + (intent.getComponent() != null ? intent.getComponent().getClassName() : intent.getAction() + " " + intent.getData())
                + (intent.hasExtra(PresentActivity.K_MODEL) ? " " + PresentActivity.K_MODEL + "=" + intent.getStringExtra(PresentActivity.K_MODEL) : "")
                + (forResult != null && forResult.intent == intent && forResult.requestCode >= 0 ? " for result " + forResult.requestCode : ""));
    }

    /** The page's WebView of a web activity. */
    private static WebView webOf(Activity activity) {
        if (activity instanceof PresentActivity) return ((PresentActivity) activity).webContainer.getWeb();
        View web = activity instanceof ActivityBase ? ((ActivityBase) activity).getMainWebView() : null;
        return web instanceof WebView ? (WebView) web : null;
    }

    /** The first view that the test accepts, on the activity's dialog, the activity, or the latest dialog. */
    private static View onScreen(Activity activity, Predicate<View> test) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean showing = dialog != null && dialog.isShowing();
        View found = showing && unwrap(dialog.getContext()) == activity ? find(dialog.getWindow().getDecorView(), test) : null;
        if (found == null) found = find(activity.getWindow().getDecorView(), test);
        if (found == null && showing) found = find(dialog.getWindow().getDecorView(), test);
        return found;
    }

    /** "#name" matches the view with that id, anything else the view that shows that text. */
    private static boolean matches(View v, String what) {
        if (what.startsWith("#")) return what.substring(1).equals(idName(v));
        return v instanceof android.widget.TextView && what.contentEquals(((android.widget.TextView) v).getText());
    }

    /** Appends the id of each control the user can tap under v. */
    private static void controls(View v, StringBuilder out) {
        if (v.hasOnClickListeners() && v.isShown()) out.append(" #").append(idName(v));
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) controls(g.getChildAt(i), out);
        }
    }

    private static String idName(View v) {
        try {
            return v.getId() == View.NO_ID ? null : v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return null;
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
        WebView web = webOf(activity);
        if (web != null) {
            System.out.println("page url: " + shadowOf(web).getLastLoadedUrl());
        }
        View bar = activity.findViewById(R.id.present_navigation_bar);
        if (bar != null && bar.isShown()) {
            StringBuilder controls = new StringBuilder("navigation bar:");
            controls(bar, controls);
            System.out.println(controls);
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

    private static View find(View v, Predicate<View> test) {
        if (test.test(v)) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View found = find(g.getChildAt(i), test);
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
