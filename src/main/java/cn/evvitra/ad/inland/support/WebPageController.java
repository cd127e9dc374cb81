/*
 * Builds a web page view around a WebEngine, optionally wrapped in a SwipeRefreshLayout, and wires
 * its loading, progress, file-chooser and full-screen callbacks. The constructor creates the
 * engine and root view and attaches the root to the container. applyLT must follow, because it
 * stores the settings that bindBridge, setupRefresh, setupWebClients and the URL and file-chooser
 * callbacks read; it then sets the user agent and runs those three setup steps in order.
 * applyPresent later loads a URL. One shared WebClientListener drives a progress bar or popup and
 * forwards page events to the optional PageListener, while progress and destroy manage the popups.
 */
package cn.evvitra.ad.inland.support;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.widget.PopupWindow;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bide.haoyoukan.buhaokan.coi.R;
import com.lt.app.App;
import com.lt.app.BaseActivity;
import com.lt.app.fragment.FullScreenFragment;
import com.lt.app.views.BaseWebChromeClient;
import com.lt.app.views.BaseWebViewClient;
import com.lt.plugin.ActivityBase;
import com.lt.plugin.FilePicker;

import java.util.List;

public class WebPageController {
    public final @NonNull WebFactoryHelper.FactoryParams params;
    /**
     * Only assigned by applyLT, so it stays unset after construction until applyLT runs; every
     * call to settings.inB, settings.inC or its fields depends on that.
     */
    public @NonNull LocalSettings settings;
    public @Nullable FullScreenFragment fullScreenFragment;
    /**
     * Defaults to true and is replaced by the page model's value in applyPresent.
     */
    public boolean multipleWindow = true;
    public final WebEngine webView;
    /**
     * The SwipeRefreshLayout when one was created, otherwise the engine's own view; this is what
     * the container receives and what getView and toWeb hand out.
     */
    public final View rootView;
    /**
     * Null when the constructor decided against pull-to-refresh; every use checks for null first.
     */
    public final @Nullable SwipeRefreshLayout swipeLayout;
    public @Nullable PageListener contentListener;
    public boolean extUserAgentEnabled;
    /**
     * Stores settings and the flag before anything else because the three setup calls below read
     * them; calling it again replaces the refresh listener and installs new web clients.
     */
    public void applyLT(@NonNull LocalSettings settings, boolean extUserAgentEnabled, PageConfig rc) {
        this.settings = settings;
        this.extUserAgentEnabled = extUserAgentEnabled;
        String extUserAgent = App.getInstance().getExtUserAgent(extUserAgentEnabled);
        if (extUserAgent == null) {
            // A null extra user agent is treated as empty, so the filter below yields an empty
            // string.
            extUserAgent = "";
        }
        // Keep only Latin-1 characters of the extra user agent
        StringBuilder builder = new StringBuilder(256);
        int length = extUserAgent.length();
        for (int i = 0; i < length; i++) {
            char ch = extUserAgent.charAt(i);
            // Characters up to U+00FF pass: "Ab é 中" becomes "Ab é " because 中 is U+4E2D.
            if (ch < '\u0100') {
                builder.append(ch);
            }
        }
        webView.setUserAgent(builder.toString(), settings.ua, settings.uaExt);
        bindBridge();
        setupRefresh(rc);
        setupWebClients();
    }
    /**
     * The refresh enablement set here overrides the one chosen in setupRefresh, so whichever of
     * the two runs last wins.
     */
    public void applyPresent(@NonNull PageModel rm) {
        if (swipeLayout != null) {
            swipeLayout.setEnabled(rm.page.enablePullRefresh);
        }
        multipleWindow = rm.multipleWindow;
        webView.loadUrl(rm.url, null);
    }
    /**
     * Settings are not set here, so applyLT must be called before the page is used.
     */
    public WebPageController(WebFactoryHelper.FactoryParams params) {
        this.params = params;
        webView = ToastHelper.createWebView(params.activity);
        // -1 is MATCH_PARENT for width and height, so the engine fills its parent.
        webView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        View tempView = webView.getViewEx();
        if (params.activity.getResources().getBoolean(R.bool.hideVScroll)) {
            tempView.setVerticalScrollBarEnabled(false);
        }
        if (params.activity.getResources().getBoolean(R.bool.hideHScroll)) {
            tempView.setHorizontalScrollBarEnabled(false);
        }
        // An explicit enableSwipeRefresh wins: true always wraps, false never does, and only null
        // defers to App.inX(3, true).
        if (params.enableSwipeRefresh != null && params.enableSwipeRefresh || params.enableSwipeRefresh == null && App.inX(3, true)) {
            SwipeRefreshLayout layout = new SwipeRefreshLayout(params.activity);
            swipeLayout = layout;
            layout.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            // The engine view becomes the layout's only child, and the layout takes its place as
            // the root.
            layout.addView(tempView);
            tempView = layout;
        } else {
            swipeLayout = null;
        }
        rootView = tempView;
        if (params.container != null) {
            // Index 0 puts the root before any children the container already holds, so it is
            // drawn beneath them.
            params.container.addView(rootView, 0);
        }
    }
    public final void bindBridge() {
        if (settings.inB(8)) {
            BridgeHelper.bridgeForWebView(webView);
        }
    }
    public final void setupRefresh(PageConfig rc) {
        if (swipeLayout == null) {
            return;
        }
        // The default is enabled when settings.inB(3) is false; a PageConfig with refresh_Exists
        // true overrides it with its refresh value, and a null config keeps the default.
        boolean enable = !settings.inB(3);
        if (rc != null && rc.refresh_Exists){
            enable = rc.refresh;
        }
        swipeLayout.setEnabled(enable);
        swipeLayout.setOnRefreshListener(() -> {
            // Pages whose URL fails ToastHelper.isHttpOrS are not reloaded; the spinner is just
            // stopped.
            if (!ToastHelper.isHttpOrS(webView.getUrl())) {
                swipeLayout.setRefreshing(false);
                return;
            }
            // The RunnableHelper.clear path runs only when the extra user agent is on,
            // settings.inB(6) holds and the engine still shows settings.url; any other http(s)
            // page reloads directly.
            if (extUserAgentEnabled && (settings.inB(6) && settings.url.equals(webView.getUrl()))) {
                RunnableHelper.clear(webView::reload, webView);
            } else {
                webView.reload();
            }
            // The spinner stops as soon as the reload is issued, not when the page finishes.
            swipeLayout.setRefreshing(false);
        });
    }
    public final void setupWebClients() {
        // A null enableProgress counts as enabled.
        boolean enableProgress = params.enableProgress == null || params.enableProgress;
        int progressStyle = settings.ls;
        ProgressBar progressBar = null;
        // settings.ls picks the indicator: 1 uses the caller's progress bar, values above 1 build
        // a popup in that style, anything else shows none; with ls = 2 and progress enabled, a
        // popup is created and the bar stays null.
        if (progressStyle == 1 && enableProgress) {
            progressBar = params.progressBar;
        }
        PopupWindow progressPopup = null;
        if (progressStyle > 1 && enableProgress) {
            progressPopup = PopupFactory.create(params.activity, progressStyle);
        }
        // The local progressPopup here is distinct from the progressPopup field, which only
        // progress() and destroy manage.
        pagePopup = progressPopup;
        // One shared fade from opaque to transparent over 700 ms; fillAfter keeps the bar hidden
        // after the fade until onPageStarted clears the animation.
        AlphaAnimation animation = new AlphaAnimation(1.0f, 0.0f);
        animation.setDuration(700);
        animation.setFillAfter(true);
        // Final copies are needed because progressBar and progressPopup are reassigned above and
        // so cannot be captured by the anonymous listener.
        ProgressBar finalProgressBar = progressBar;
        PopupWindow finalProgressPopup = progressPopup;
        WebClientListener webClientListener = new WebClientListener() {
            @Override
            public boolean onHandleUrlLoading(WebEngine view, UrlRequest control) {
                if (params.singleWindow != null && params.singleWindow) {
                    return false;
                }
                if (!TextUtils.isEmpty(control.url) && control.url.equals(view.getUrl())) {
                    return false;
                }
                String st = PageConfig.target(control.url);
                if ("browser".equals(st) || settings.page.otpMatches(control.url)) {
                    ToastHelper.startUri(params.activity, control.url, view.getUrl(), true);
                    return true;
                }
                // With no network and settings.inC(18) false, a toast is shown, but the checks
                // continue and the load may still go ahead.
                if (!App.getInstance().isNetworkAvailable() && !settings.inC(18)) {
                    ToastHelper.toast(params.activity, R.string.e_no_net);
                }
                // From here on, only gesture-started loads that are neither redirects nor error
                // reloads can be diverted.
                if (control.isRedirect || !control.hasGesture || control.isReloadErrorUrl) {
                    return false;
                }
                if ("blank".equals(st) || settings.page.btpMatches(control.url)) {
                    ToastHelper.startUri(params.activity, control.url, view.getUrl(),false);
                    return true;
                }
                if ("self".equals(st) || settings.page.stpMatches(control.url)) {
                    return false;
                }
                // Any remaining URL goes out through startUri only when settings.inB(2) holds.
                if (settings.inB(2)) {
                    ToastHelper.startUri(params.activity, control.url, view.getUrl(), false);
                    return true;
                }
                return false;
            }
            @Override
            public void onPageStarted(WebEngine view, String url, Bitmap favicon) {
                if (params.activity.isFinishing()) {
                    return;
                }
                if (contentListener != null) {
                    contentListener.onPageStarted(webView, url);
                }
                // Only URLs beginning with "http" drive the indicator, so a page such as
                // about:blank leaves it untouched.
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    if (finalProgressBar != null) {
                        // Starting at 8 and clearing any fade left from the previous page shows
                        // the bar at once with a small non-zero value.
                        finalProgressBar.setProgress(8);
                        finalProgressBar.clearAnimation();
                        finalProgressBar.setVisibility(View.VISIBLE);
                    } else {
                        if (params.activity.isFinishing()) {
                            return;
                        }
                        // The popup is shown only once the engine view has a non-zero width and
                        // only if it is not already showing, so popups never stack.
                        if (finalProgressPopup != null && !finalProgressPopup.isShowing() && ToastHelper.isHttpOrS(url) && webView.getViewEx().getWidth() > 0) {
                            finalProgressPopup.showAtLocation(webView.getViewEx(), Gravity.CENTER, 0, 0);
                        }
                    }
                }
            }
            @Override
            public void onPageFinished(WebEngine view, String url) {
                if (contentListener != null) {
                    contentListener.onPageFinished(webView, url);
                }
                // Injection is also called on every progress and title event, so it runs several
                // times per load.
                ScriptInjector.inject(webView);
                if (finalProgressBar != null) {
                    finalProgressBar.startAnimation(animation);
                } else if (finalProgressPopup != null && finalProgressPopup.isShowing()) {
                    finalProgressPopup.dismiss();
                }
                webView.syncCookie();
            }
            @Override
            public void onProgressChanged(WebEngine view, int newProgress) {
                ScriptInjector.inject(webView);
                String url = view.getUrl();
                if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                    if (finalProgressBar != null) {
                        // The bar never drops below 8: progress 3 shows 8 and 55 shows 55;
                        // reaching 100 starts the fade.
                        finalProgressBar.setProgress(Math.max(newProgress, 8));
                        if (newProgress == 100) {
                            finalProgressBar.startAnimation(animation);
                        }
                    } else {
                        // The popup closes on the first update above 80, such as 81, without
                        // waiting for onPageFinished.
                        if (finalProgressPopup != null && finalProgressPopup.isShowing() && newProgress > 80) {
                            finalProgressPopup.dismiss();
                        }
                    }
                }
            }
            @Override
            public void onReceivedTitle(WebEngine view, String title) {
                if (contentListener != null) {
                    contentListener.onPageReceivedTitle(view, title);
                }
                ScriptInjector.inject(webView);
            }
            @Override
            public void onChooseFile(ValueCallback<Uri[]> filePathCallback, Intent intent, String[] accepts) {
                // Without an activity the chooser cannot open, so the page's callback receives
                // null right away.
                if (params.activity == null) {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(null);
                    }
                    return;
                }
                // Chooser option bits passed on to FileChooser.show
                int f = 0;
                // Bits 2, 8 and 4 are considered only when App.inX(18, true) holds; bit 1 is
                // decided independently below.
                if (App.inX(18, true)) {
                    String type = "";
                    if (intent != null && intent.getType() != null) {
                        type = intent.getType();
                    }
                    if (accepts != null && accepts.length > 0) {
                        type += (type.isEmpty() ? "" : ";") + String.join(";", accepts);
                        if (intent != null) {
                            intent.setType(String.join(",", accepts));
                        }
                    }
                    List<FilePicker.FileType> fileTypes = FilePicker.toFileTypes(type);
                    // Bit 2 is set when the types include image, or include neither video nor
                    // audio, and settings.inB(18) is false.
                    if ((!fileTypes.contains(FilePicker.FileType.Video) && !fileTypes.contains(FilePicker.FileType.Audio)
                            || fileTypes.contains(FilePicker.FileType.Image)) && !settings.inB(18)) {
                        f |= 2;
                    }
                    if (!settings.inC(1) && fileTypes.contains(FilePicker.FileType.Video)) {
                        f |= 8;
                    }
                    if (!settings.inC(2) && fileTypes.contains(FilePicker.FileType.Audio)) {
                        f |= 4;
                    }
                }
                // Bit 1 is set when the intent is null or lacks a true k_is_capture_enabled extra,
                // unless settings.inB(19) holds.
                if (!(intent != null && intent.getBooleanExtra("k_is_capture_enabled", false)) && !settings.inB(19)) {
                    f |= 1;
                }
                // The chosen result is passed unchanged to the page's callback, if there is one.
                FileChooser.show(params.activity, f, intent, ret -> {
                    if (filePathCallback != null) {
                        filePathCallback.onReceiveValue(ret);
                    }
                });
            }
        };
        BaseWebChromeClient chromeClient = new BaseWebChromeClient(webView, webClientListener) {
            public final int firstValue = 1;
            public final int secondValue = 2;
            @Override
            public void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
                if (view == null) {
                    return;
                }
                // Custom views always open with portrait set to true, and a null view is ignored.
                showFullScreen(view, true, callback);
            }
            public final void showFullScreen(View view, boolean portrait, WebChromeClient.CustomViewCallback callback) {
                if (params.activity != null) {
                    fullScreenFragment = new FullScreenFragment();
                    fullScreenFragment.portrait = portrait;
                    BaseWebChromeClient temp = this;
                    // Dismissing the fragment calls back into this client's onHideCustomView,
                    // which is why the client is captured as temp.
                    fullScreenFragment.show(params.activity.getSupportFragmentManager(), view, n -> temp.onHideCustomView());
                    // The callback is stored only when an activity exists; otherwise
                    // onHideCustomView has nothing to notify.
                    customViewCallback = callback;
                }
            }
            public WebChromeClient.CustomViewCallback customViewCallback = null;
            @Override
            public void onHideCustomView() {
                // Fragment and callback are cleared after use, so a second hide neither dismisses
                // nor notifies twice.
                if (fullScreenFragment != null) {
                    fullScreenFragment.dismiss();
                    fullScreenFragment = null;
                }
                if (customViewCallback != null) {
                    customViewCallback.onCustomViewHidden();
                    customViewCallback = null;
                }
                super.onHideCustomView();
            }
        };
        webView.setWebChromeClient(chromeClient);
        webView.setWebViewClient(new BaseWebViewClient(webView, webClientListener) {
            @Override
            public void doUpdateVisitedHistory(WebEngine view, String url, boolean isReload) {
                applyUrlOptions(url);
            }
        });
        // Long-click handling stays on unless enableLongClick is explicitly false.
        boolean enableLongClick = params.enableLongClick == null || params.enableLongClick;
        if (!enableLongClick) {
            return;
        }
        WebTouchHelper.prepare(webView, settings);
    }
    public final void applyUrlOptions(String url) {
        // Options are applied only when the engine's context is a BaseActivity; other hosts are
        // skipped.
        if (webView.getContext() instanceof BaseActivity) {
            ((BaseActivity) webView.getContext()).getOption().applyWithUrl(url);
        }
    }
    /**
     * Returns true when an open full-screen fragment was dismissed, telling the caller that the
     * back press is consumed.
     */
    public boolean handleBackPressed() {
        if (fullScreenFragment != null) {
            fullScreenFragment.dismiss();
            fullScreenFragment = null;
            return true;
        }
        return false;
    }
    public WebPageController(ActivityBase activity, ViewGroup container) {
        this(new WebFactoryHelper.FactoryParams(activity, container));
    }
    /**
     * Set and cleared by progress(), separate from the per-page pagePopup built in
     * setupWebClients.
     */
    public @Nullable PopupWindow progressPopup = null;
    /** The per-page progress popup, kept so that destroy can dismiss it. */
    public @Nullable PopupWindow pagePopup = null;
    /**
     * A null state is ignored.
     */
    public void progress(ProgressState pr) {
        if (pr == null) {
            return;
        }
        if (pr.visible) {
            // A new popup is built only when none exists or the current one is hidden, so repeated
            // visible states do not stack popups.
            if (progressPopup == null || !progressPopup.isShowing()) {
                progressPopup = PopupFactory.create(params.activity, pr.style, pr.foregroundColor, pr.backgroundColor);
                progressPopup.showAtLocation(webView.getViewEx(), Gravity.CENTER, 0, 0);
            }
        } else {
            if (progressPopup != null) {
                if (progressPopup.isShowing()) {
                    progressPopup.dismiss();
                }
                // Dropping the reference means the next visible state builds a fresh popup with
                // that state's style and colors.
                progressPopup = null;
            }
        }
    }
    /**
     * Returns the swipe layout when one exists, not the engine's own view.
     */
    public View getView() {
        return rootView;
    }
    public WebEngine getWeb() {
        return webView;
    }
    public WebFactoryHelper.WebBundle toWeb() {
        return new WebFactoryHelper.WebBundle(rootView, webView);
    }
    public void setSwipeRefreshLayoutEnabled(boolean enabled) {
        if (swipeLayout != null) {
            swipeLayout.setEnabled(enabled);
        }
    }
    /**
     * Both popups are anchored to the engine's view, so they are dismissed before the engine
     * itself is destroyed.
     */
    public void destroy() {
        if (progressPopup != null && progressPopup.isShowing()) {
            progressPopup.dismiss();
        }
        progressPopup = null;
        if (pagePopup != null && pagePopup.isShowing()) {
            pagePopup.dismiss();
        }
        webView.destroy();
    }
    public void setContentListener(PageListener contentListener) {
        this.contentListener = contentListener;
    }
    /**
     * Start and finish events pass the webView field, while the title event passes the engine
     * given to the callback; onPageStarted is not forwarded while the activity is finishing.
     */
    public interface PageListener {
        void onPageStarted(WebEngine view, String url);
        void onPageReceivedTitle(WebEngine view, String title);
        void onPageFinished(WebEngine view, String url);
    }
}
