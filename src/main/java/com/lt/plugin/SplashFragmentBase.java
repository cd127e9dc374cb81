/*
 * Dialog version of the splash. show creates the fragment by reflection on the UI thread, sets its
 * fields through the static setters and shows it as not cancelable. onCreateView picks background
 * images by screen aspect. With an ad id, it waits 800 ms, then calls the subclass's loadAd and
 * arms a timeout that calls dismissSplash; without one, it calls loadAd at once with timeout 0.
 * showBottom, adId and timeout survive recreation through the saved Bundle, and onDestroyView
 * clears pending handler work.
 */
package com.lt.plugin;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

public abstract class SplashFragmentBase extends DialogFragment {

    public boolean showBottom;
    public String adId;
    public int timeout;
    public View rootView;
    public ViewGroup container;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public Runnable timeoutRunnable;
    /**
     * These static accessors read and write the public fields, and each setter returns the value
     * it stores.
     */
    public static boolean setShowBottom(SplashFragmentBase splashFragment, boolean show) {
        return splashFragment.showBottom = show;
    }
    public static int getTimeout(SplashFragmentBase splashFragment) {
        return splashFragment.timeout;
    }
    public static int setTimeout(SplashFragmentBase splashFragment, int timeout) {
        return splashFragment.timeout = timeout;
    }
    public static String getAdId(SplashFragmentBase splashFragment) {
        return splashFragment.adId;
    }

    public static String setAdId(SplashFragmentBase splashFragment, String id) {
        return splashFragment.adId = id;
    }

    public static ViewGroup getContainer(SplashFragmentBase splashFragment) {
        return splashFragment.container;
    }

    public static void show(ActivityBase context, Class<? extends SplashFragmentBase> clazz, boolean showBottom, int timeout, String adId) {
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                SplashFragmentBase splashFragment;
                try {
                    // newInstance needs a public no-argument constructor; any failure is printed
                    // and nothing is shown.
                    splashFragment = clazz.newInstance();
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                setShowBottom(splashFragment, showBottom);
                // Floor of 5000 ms, so 0 becomes 5000 and 9000 stays 9000; unlike the activity, an
                // empty ad id does not reset the timeout to 0 here.
                setTimeout(splashFragment, Math.max(5000, timeout));
                setAdId(splashFragment, adId);
                // Because the dialog is not cancelable, back presses and outside touches do not
                // close it; dismissSplash does.
                splashFragment.setCancelable(false);
                splashFragment.show(context.getSupportFragmentManager(), "splash");
            }
        });
    }

    public static void scheduleTimeout(SplashFragmentBase splashFragmentBase, int timeout) {
        splashFragmentBase.postTimeout(timeout);
    }

    private void postTimeout(int timeout) {
        timeoutRunnable = new Runnable() {
            @Override
            public void run() {
                dismissSplash();
            }
        };
        handler.postDelayed(timeoutRunnable, timeout);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the fields after recreation using the keys written in onSaveInstanceState, and
        // keeps the current values for any missing key.
        if (savedInstanceState != null) {
            showBottom = savedInstanceState.getBoolean("showBottom", showBottom);
            adId = savedInstanceState.getString("adId", adId);
            timeout = savedInstanceState.getInt("timeout", timeout);
        }
        // setStyle must run before the dialog is created, which is why it is called in onCreate.
        setStyle(STYLE_NORMAL, R.style.PlgTheme_SplashFragment);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("showBottom", showBottom);
        outState.putString("adId", adId);
        outState.putInt("timeout", timeout);
    }

    @Override
    public void onDestroyView() {
        // Drops the pending 800 ms load and the timeout so that neither touches a destroyed view.
        handler.removeCallbacksAndMessages(null);
        timeoutRunnable = null;
        super.onDestroyView();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.plg_splash_activity, container, false);
        // true for tall screens (short side / long side below 0.52)
        boolean max = false;
        WindowManager wm = getActivity() != null ? getActivity().getWindowManager() : null;
        if (wm != null) {
            Display display = wm.getDefaultDisplay();
            if(display!=null) {
                Point outSize = new Point();
                display.getSize(outSize);
                int minPix = Math.min(outSize.x, outSize.y);
                int maxPix = Math.max(outSize.x, outSize.y);
                // Uses the same 0.52 rule as the activity: 720x1600 gives 0.45, a tall screen, and
                // 720x1280 gives 0.5625, a standard one.
                if(maxPix>0 && ((float)minPix/(float)maxPix)<0.52){
                    max = true;
                }
            }
        }
        int bottomImage = R.drawable.splash_bottom;
        int topImage = R.drawable.splash_top;
        ImageView bottom = rootView.findViewById(R.id.bottom);
        // When the strip is shown it uses the tall image on tall screens and the container shows
        // the top image; when hidden, the container shows the bottom image.
        if (showBottom) {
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
        this.container = rootView.findViewById(R.id.container);
        this.container.setBackgroundResource(showBottom ? topImage : bottomImage);
        // With an empty or null ad id, loadAd runs at once with 0 and no timer is armed; otherwise
        // the fields are read again through the static getters 800 ms later.
        if (TextUtils.isEmpty(adId)) {
            loadAd(this.container, adId, 0);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadAd(getContainer(SplashFragmentBase.this), getAdId(SplashFragmentBase.this), getTimeout(SplashFragmentBase.this));
                    scheduleTimeout(SplashFragmentBase.this, getTimeout(SplashFragmentBase.this));
                }
            }, 800);
        }
        return rootView;
    }

    /**
     * Cancels the timer first; dismissAllowingStateLoss then closes the dialog even if the host
     * has already saved its state.
     */
    public void dismissSplash() {
        if (timeoutRunnable != null) {
            handler.removeCallbacks(timeoutRunnable);
            timeoutRunnable = null;
        }
        dismissAllowingStateLoss();
    }

    /**
     * Subclasses load into the container; timeOut is 0 when no ad id was given, and dismissSplash
     * closes the splash early.
     */
    public abstract void loadAd(ViewGroup container, String adId, int timeOut);
}
