/*
 * Holds one full-size web content view plus an optional centred progress spinner, and removes
 * child views by id. The expected order starts with init, which stores size, scale and background
 * colour and derives cornerSize. Then createUiView builds a TouchWebView through
 * createContentView, and createProgressBar adds the spinner. updateLayoutSize and
 * setProgressBarVisiblity act on those two fields, and onDestroy releases the WebView. Several
 * methods print and swallow throwables rather than passing them on.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.jalnotra.ad.view.GrayLayout;
import com.jalnotra.utils.AdLogger;

public class VideoAdLayout extends GrayLayout {
    public static final int ADICON_VIEW_ID = 10011;
    public static final int ADLOGO_VIEW_ID = 10010;
    public static final int CLOSE_VIEW_ID = 10001;
    public static final int COMPANIONS_ID_HEADER = 710001;
    public static final int COMPANION_TYPE = 1;
    public static final int COUNTDOWN_VIEW_ID = 10003;
    public static final String END_LABEL_TEXT = "跳过视频";
    public static final int FINALPAGE_VIEW_ID = 10007;
    public static final int HIDE_PROGRESSBAR = 0;
    public static final int ICONBANNER_VIEW_ID = 10006;
    public static final int ICONS_ID_HEADER = 610001;
    public static final int ICON_POSITION = 7;
    public static final int ICON_TYPE = 2;
    public static final int LB_POSITION = 3;
    public static final int LOGO_POSITION = 6;
    public static final int LT_POSITION = 1;
    public static final int RB_POSITION = 4;
    public static final int REPLAY_VIEW_ID = 10005;
    public static final int RT_POSITION = 2;
    public static final int SHOW_PROGRESSBAR = 1;
    public static final int SKIP_POSITION = 5;
    public static final int SKIP_TEXT_ID = 10002;
    public static final int VOLUME_VIEW_ID = 10004;
    public static final int WEBVIEW_VIEW_ID = 10009;
    public static final int WRAPPER_TYPE = 10;
    public static final int X = 1;
    public static final int Y = 2;
    public String backgroundColor;

    public int cornerSize;

    public int height;

    public ProgressBar progressBar;

    public WebView contentWebView;

    public float scale;

    public int width;

    public VideoAdLayout(Context paramContext) {
        super(paramContext);
    }

    /**
     * Loading is stopped and a blank page loaded before the view is detached and destroyed. The
     * field is then cleared, so updateLayoutSize and a repeated call find nothing to act on.
     */
    private void cleanUpMediaPlayer() {
        AdLogger.logInfo("entered cleanUpMediaPlayer ");
        try {
            if (contentWebView != null) {
                contentWebView.stopLoading();
                contentWebView.loadUrl("about:blank");
                removeView(contentWebView);
                contentWebView.destroy();
                contentWebView = null;
            }
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    private void hideProgressBar() {
        try {
            // The hide check tests this view's own flag; isShown in the show check is also false
            // while an ancestor is hidden, so it tests on-screen visibility.
            if ((progressBar != null) && (progressBar.getVisibility() != View.GONE))
                progressBar.setVisibility(View.GONE);
            return;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    private void showProgressBar() {
        try {
            if ((progressBar != null) && (!progressBar.isShown()))
                progressBar.setVisibility(View.VISIBLE);
            return;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    public void addContentView(View paramView, RelativeLayout.LayoutParams paramLayoutParams) {
        AdLogger.logInfo(paramView + "；RelativeLayout;" + paramView.getId());
        addView(paramView, paramLayoutParams);
    }

    /**
     * Adds a wrap-content spinner centred in the layout (rule 13 is CENTER_IN_PARENT) and hides it
     * at once; setProgressBarVisiblity only has an effect after this has run.
     */
    public void createProgressBar() {
        RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-2, -2);
        localLayoutParams.addRule(13);
        progressBar = new ProgressBar(getContext());
        progressBar.setLayoutParams(localLayoutParams);
        addView(progressBar);
        progressBar.setVisibility(View.GONE);
    }

    /**
     * Needs init first: setBackgroundColor sits outside the try, so a backgroundColor that
     * Color.parseColor cannot read makes this method throw. The content view is then added
     * full-size (-1 is MATCH_PARENT) and centred.
     */
    public void createUiView() {
        setBackgroundColor(Color.parseColor(backgroundColor));
        try {
            RelativeLayout.LayoutParams localLayoutParams = new RelativeLayout.LayoutParams(-1, -1);
            localLayoutParams.addRule(13);
            contentWebView = createContentView();
            contentWebView.setLayoutParams(localLayoutParams);
            addView(contentWebView, localLayoutParams);
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    public int getCornerSize() {
        return cornerSize;
    }

    /**
     * Unchecked cast: the caller picks the type, and a mismatch shows up as a ClassCastException
     * where the result is assigned; null comes back when no view has the id.
     */
    public <T extends View> T getViewById(int paramInt) {
        return (T) findViewById(paramInt);
    }

    public void init(int paramInt1, int paramInt2, float paramFloat, String paramString) {
        scale = paramFloat;
        width = paramInt1;
        height = paramInt2;
        backgroundColor = paramString;
        // Corners are a fourteenth of the shorter side, using integer division: for 720 by 1280,
        // 720 / 14 gives 51.
        if (paramInt1 > paramInt2)
            cornerSize = (paramInt2 / 14);
        else
            cornerSize = (paramInt1 / 14);
    }

    public void onDestroy() {
        try {
            cleanUpMediaPlayer();
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    /**
     * Companion views are looked up as COMPANIONS_ID_HEADER + 0 through + (count - 1), so a count
     * of 3 checks 710001 to 710003. Missing ids are skipped, a count of zero or less removes
     * nothing, and the first throw ends the loop.
     */
    public void removeCompanions(int paramInt) {
        int i = 0;
        while (i < paramInt) {
            try {
                View localView = findViewById(710001 + i);
                if (localView != null) {
                    Log.i("removeIcons", "removeCompanions");
                    removeView(localView);
                }
                i++;
            } catch (Throwable localThrowable) {
                localThrowable.printStackTrace();
                break;
            }
        }
    }

    /**
     * Same scheme as removeCompanions with ICONS_ID_HEADER as the base, so a count of 2 checks
     * 610001 and 610002.
     */
    public void removeIcons(int paramInt) {
        int i = 0;
        while (i < paramInt) {
            try {
                View localView = findViewById(610001 + i);
                if (localView != null) {
                    Log.i("removeIcons", "removeIcons");
                    removeView(localView);
                }
                i++;
            } catch (Throwable localThrowable) {
                localThrowable.printStackTrace();
                break;
            }
        }
    }

    /**
     * Does nothing when no view has the id; any throw is printed and swallowed.
     */
    public void removeViewById(int paramInt) {
        try {
            if (findViewById(paramInt) != null)
                removeView(findViewById(paramInt));
            return;
        } catch (Throwable localThrowable) {
            localThrowable.printStackTrace();
        }
    }

    /**
     * Only 0 (HIDE_PROGRESSBAR) hides; every other value, not just SHOW_PROGRESSBAR, shows.
     */
    public void setProgressBarVisiblity(int paramInt) {
        if (paramInt == 0) {
            hideProgressBar();
        } else {
            showProgressBar();
        }
    }

    /**
     * Resizes the existing layout params in place and re-adds the centring rule; does nothing
     * before createUiView or after cleanup, when contentWebView is null.
     */
    public void updateLayoutSize(int paramInt1, int paramInt2) {
        if (contentWebView == null) {
            AdLogger.logInfo("updateLayoutSize contentWebView is null");
            return;
        }
        RelativeLayout.LayoutParams localLayoutParams = (RelativeLayout.LayoutParams) contentWebView.getLayoutParams();
        localLayoutParams.width = paramInt1;
        localLayoutParams.height = paramInt2;
        localLayoutParams.addRule(13);
        contentWebView.setLayoutParams(localLayoutParams);
    }

    /**
     * The fixed id WEBVIEW_VIEW_ID lets getViewById or removeViewById reach this view later.
     */
    public final WebView createContentView() {
        TouchWebView webView = new TouchWebView(getContext());
        webView.setId(WEBVIEW_VIEW_ID);
        return webView;
    }

}
