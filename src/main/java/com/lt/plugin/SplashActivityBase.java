/*
 * Splash screen started by the static show methods, which pack SplashParams into Intent extras
 * that onCreate reads back. onCreate picks background images by screen aspect. After 800 ms it
 * calls loadSplashAd and, when the timeout is positive, arms a timer that finishes the screen.
 * Subclasses load the ad in showAd and report through onLoadResult, which cancels the timer and
 * either finishes on failure or marks the screen loaded. The handler, timeoutRunnable and loaded
 * are shared by these paths, and finish and onLoadResult are synchronized.
 */
package com.lt.plugin;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

public abstract class SplashActivityBase extends AppCompatActivity {
    private static final String K_SHOW_BOTTOM = "k_show_bottom";
    private static final String K_AD_ID = "k_ad_id";
    private static final String K_TIME_OUT = "k_time_out";
    private static final String K_ENABLE_SHAKE = "k_enable_shake";
    public final Handler handler = new Handler(Looper.getMainLooper());
    public ViewGroup container;
    /**
     * Set by the first successful onLoadResult; any later call then returns at once.
     */
    public boolean loaded = false;
    public Runnable timeoutRunnable;
    public static class SplashParams{
        public boolean showBottom;
        public String adId;
        public int timeout;
        public boolean enableShake;
    }
    public static void show(Context context, Class<? extends SplashActivityBase> clazz, boolean showBottom) {
        // Uses a 5000 ms timeout and no ad id, and onCreate then sets the timeout to 0, so no
        // timer runs.
        show(context, clazz, showBottom, 5000, null);
    }

    public static void show(Context context, Class<? extends SplashActivityBase> clazz, boolean showBottom, int timeout, String adId) {
        SplashParams splashParams = new SplashParams();
        splashParams.showBottom = showBottom;
        splashParams.adId = adId;
        splashParams.timeout = timeout;
        show(context, clazz, splashParams);
    }

    public static void show(Context context, Class<? extends SplashActivityBase> clazz, SplashParams splashParams) {
        if (context == null || clazz == null) {
            return;
        }
        Intent intent = new Intent(context, clazz);
        intent.putExtra(K_SHOW_BOTTOM, splashParams.showBottom);
        intent.putExtra(K_AD_ID, splashParams.adId);
        intent.putExtra(K_TIME_OUT, splashParams.timeout);
        intent.putExtra(K_ENABLE_SHAKE, splashParams.enableShake);
        context.startActivity(intent);
    }

    @Override
    public synchronized void finish() {
        // Cancels a pending timeout so that it cannot call finish again later.
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        super.finish();
    }

    @Override
    protected void onDestroy() {
        // The delayed load and the timeout do not run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Back presses do nothing; the screen ends through the timeout, a failed load or subclass
     * code.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.PlgTheme_Splash);
        setContentView(R.layout.plg_splash_activity);
        Intent intent = getIntent();
        final SplashParams splashParams = new SplashParams();
        splashParams.showBottom = intent.getBooleanExtra(K_SHOW_BOTTOM, false);
        splashParams.adId = intent.getStringExtra(K_AD_ID);
        // Floor of 5000 ms: a missing extra (0) or 3000 becomes 5000, while 8000 stays 8000.
        splashParams.timeout = Math.max(5000, intent.getIntExtra(K_TIME_OUT, 0));
        splashParams.enableShake = intent.getBooleanExtra(K_ENABLE_SHAKE, false);
        // With no ad id the timeout becomes 0, so the delayed task arms no timer.
        if(TextUtils.isEmpty(splashParams.adId))splashParams.timeout=0;
        // true for tall screens (short side / long side below 0.52)
        boolean max = false;
        // For example, 1080x2340 gives 0.46, which is below 0.52, so max is true; 1080x1920 gives
        // 0.5625, so max stays false.
        WindowManager wm = this.getWindowManager();
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if(display!=null) {
                Point outSize = new Point();
                display.getSize(outSize);
                int min = Math.min(outSize.x, outSize.y);
                int maxPix = Math.max(outSize.x, outSize.y);
                if(maxPix>0 && ((float)min/(float)maxPix)<0.52){
                    max = true;
                }else {
                    max = false;
                }
            }
        }
        int bottomImage = R.drawable.splash_bottom;
        int topImage = R.drawable.splash_top;
        ImageView bottom = findViewById(R.id.bottom);
        // When the strip is shown it uses the tall image on tall screens and the container shows
        // the top image; when hidden, the container shows the bottom image.
        if (splashParams.showBottom) {
            if (max) {
                bottom.setImageResource(R.drawable.splash_bottomx);
            }
            if(max){
                topImage = R.drawable.splash_topx;
            }
        } else {
            bottom.setVisibility(View.GONE);
            if (max) {
                bottomImage = R.drawable.splash_bottomx;
            }
        }
        container = findViewById(R.id.container);
        container.setBackgroundResource(splashParams.showBottom ? topImage : bottomImage);
        // Loading starts 800 ms after onCreate and the timer starts only after loadSplashAd
        // returns, so a 5000 ms timeout ends the screen about 5800 ms in unless a result arrives.
        handler.postDelayed(() -> {
            loadSplashAd(container, splashParams);
            if (splashParams.timeout > 0) {
                startTimeout(splashParams.timeout);
            }
        }, 800);
    }

    public void loadSplashAd(ViewGroup container, SplashParams splashParams) {
        showAd(container, splashParams.adId, splashParams.timeout);
    }

    /**
     * Empty by default; without an onLoadResult call, only an armed timeout or subclass code
     * closes the screen.
     */
    public void showAd(ViewGroup container, String adId, int timeout) {

    }

    /**
     * finish and onLoadResult cancel the task stored here; when it fires, it logs and then
     * finishes the screen.
     */
    public final void startTimeout(final int timeout) {
        timeoutRunnable = () -> {
            android.util.Log.e("YM-Splash","timeout "+timeout);
            finish();
        };
        handler.postDelayed(timeoutRunnable, timeout);
    }

    /**
     * The first success wins, because loaded blocks later calls. Both outcomes cancel the timer:
     * failure finishes the screen, while success makes the container white and hides the progress
     * bar but leaves the screen open.
     */
    public synchronized void onLoadResult(boolean success) {
        if (loaded) {
            return;
        }
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        if (!success) {
            finish();
        } else {
            loaded = true;
            container.setBackgroundColor(Color.WHITE);
            findViewById(R.id.progressBar).setVisibility(View.GONE);
        }
    }
}
