/*
 * Plays one adapter's video ad full screen. onCreate takes the adapter handed over through the
 * static current field and builds a VideoAdLayout. It then either adds a VideoSurfaceView or, when
 * there is no video path, goes straight to the end page. The surface view calls back through
 * VideoListener2: surfaceCreated starts playback, and videoCompleted swaps the surface for the end
 * page. onDestroy reports the close to the adapter and resets the shared static state.
 */
package com.kyview;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalnotra.ad.adapter.AdViewAdapter;
import com.jalnotra.ad.view.VideoSurfaceView;
import com.jalnotra.ad.view.video.VideoAdLayout;

/**
 * The reward video page of the AdView SDK: plays the cached video of the current ad in a
 * VideoAdLayout, shows the ad's end page when it ends, and has a close control.
 */
public class AdViewVideoActivity extends Activity implements VideoSurfaceView.VideoListener2 {
    /** 1 while the page is open. */
    public static int state = 0;
    /** The adapter whose video this page plays; set before the page is started. */
    public static AdViewAdapter current;
    private AdViewAdapter adapter;
    private VideoAdLayout layout;
    private VideoSurfaceView surfaceView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Copied to a field so the page keeps its adapter even if current is replaced later. With
        // no adapter there is nothing to play, so the page closes at once.
        adapter = current;
        if (adapter == null) {
            finish();
            return;
        }
        state = 1;
        int w = getResources().getDisplayMetrics().widthPixels;
        int h = getResources().getDisplayMetrics().heightPixels;
        layout = new VideoAdLayout(this);
        layout.init(w, h, getResources().getDisplayMetrics().density, "#000000");
        layout.createUiView();
        layout.createProgressBar();
        // The adapter hears of the start before any playback, even when the path is empty and the
        // end page follows immediately.
        adapter.onVideoStarted();
        if (!TextUtils.isEmpty(adapter.getVideoPath())) {
            surfaceView = new VideoSurfaceView(this, this);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, -1);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            layout.addContentView(surfaceView, params);
            surfaceView.setOnClickListener(v -> adapter.onVideoClicked());
        } else {
            showEndPage();
        }
        TextView close = new TextView(this);
        close.setId(VideoAdLayout.CLOSE_VIEW_ID);
        close.setText("Close");
        close.setTextColor(Color.BLACK);
        close.setBackgroundColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setPadding(16, 8, 16, 8);
        close.setOnClickListener(v -> finish());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(-2, -2);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layout.addContentView(close, closeParams);
        setContentView(layout);
    }

    private void showEndPage() {
        // An empty end HTML falls back to a heading with the HTML-escaped ad title. String.valueOf
        // turns a null title into the text "null".
        String html = adapter.getBid().getEndHtml();
        if (layout.contentWebView != null) {
            layout.contentWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(html)
                    ? "<h2>" + TextUtils.htmlEncode(String.valueOf(adapter.getBid().getTitle())) + "</h2>" : html,
                    "text/html", "utf-8", null);
        }
        adapter.onVideoCompleted();
    }

    @Override
    public void surfaceCreated() {
        // Playback waits until the surface exists, because there is nothing to draw on before
        // then.
        surfaceView.play(adapter.getVideoPath());
    }

    @Override
    public void videoPrepared() {
    }

    @Override
    public void videoCompleted() {
        // runOnUiThread makes the view removal and the end page run on the main thread, whatever
        // thread reported completion.
        runOnUiThread(() -> {
            layout.removeView(surfaceView);
            showEndPage();
        });
    }

    @Override
    public void updateTime(int ms, int duration) {
    }

    @Override
    public void videoSizeChanged(int width, int height) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        state = 0;
        if (surfaceView != null) surfaceView.destory();
        if (layout != null) layout.onDestroy();
        if (adapter != null) {
            adapter.onVideoClosed();
            // current is cleared only while it still points at this page's adapter, so an adapter
            // already set for a newer page is kept.
            if (current == adapter) current = null;
        }
    }
}
