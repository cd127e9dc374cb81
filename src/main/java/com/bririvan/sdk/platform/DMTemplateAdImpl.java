/*
 * Implements a template ad from the SDK's server as a plain Android view: a blue block showing the
 * served title, with a Close label. startRender and the show methods build that view on the main
 * thread. The view's click, close and attach events go to whichever listeners are set; each
 * notifier checks every listener for null, so any mix may be set. Win and loss notices go to the
 * ad server on a background thread, and destroy marks the ad not ready and detaches its view.
 */
package com.bririvan.sdk.platform;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bririvan.sdk.common.code.DMAdBiddingCode;
import com.bririvan.sdk.executor.AppExecutors;
import com.bririvan.sdk.log.AdLogger;
import com.bririvan.sdk.net.AdServer;
import com.bririvan.sdk.platform.interfaces.ad.DMRewardAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMSplashAdListener;
import com.bririvan.sdk.platform.interfaces.ad.DMTemplateAd;
import com.bririvan.sdk.platform.interfaces.nativead.DMNativeAd;

import org.json.JSONObject;

/**
 * A template ad served by the SDK's ad server: it renders the served title as its view and reports
 * show, click and close (plus complete and reward for a reward video) to the app's listeners.
 */
public class DMTemplateAdImpl implements DMTemplateAd, DMNativeAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String format;
    private final String codeId;
    private final long price;
    private final String title;
    /**
     * Built by startRender or by the first show, and null until then, so getTemplateView returns
     * null before rendering.
     */
    private View templateView;
    /**
     * Only destroy sets this, and nothing clears it; once it is true, isReady is false and render
     * and show do nothing.
     */
    private boolean destroyed;
    /**
     * DMAdSdk sets this after a splash or reward load; it is read only by startRender, to report
     * render success.
     */
    DMSplashAdListener splashLoadListener;
    DMRewardAdListener rewardLoadListener;
    private SplashAdListener splashAdListener;
    private AdListener adListener;
    private AdInteractionListener interactionListener;
    private DislikeAdListener dislikeListener;
    private RewardAdListener rewardAdListener;

    public DMTemplateAdImpl(Context context, String format, String codeId, long price, String title) {
        this.context = context;
        this.format = format;
        this.codeId = codeId;
        this.price = price;
        this.title = title;
    }

    @Override
    public boolean isReady() {
        return !destroyed;
    }

    @Override
    public long getBidPrice() {
        return price;
    }

    @Override
    public void startRender() {
        // Building views has to happen on the UI thread, so the work is posted there. The
        // destroyed check runs inside the post, so a destroy issued before the post runs wins.
        // Calling startRender again builds a new view and replaces the stored reference.
        main.post(() -> {
            if (destroyed) return;
            templateView = buildView();
            if (splashLoadListener != null) splashLoadListener.onRenderSuccess(this);
            if (rewardLoadListener != null) rewardLoadListener.onRenderSuccess(this);
            if (adListener != null) adListener.onRenderSuccess();
            if (interactionListener != null) interactionListener.onRenderSuccess();
        });
    }

    private View buildView() {
        FrameLayout block = new FrameLayout(context);
        block.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        TextView label = new TextView(context);
        // Falls back to "DM " plus the format when the server sent no title, for example "DM
        // splash".
        label.setText(title == null || title.isEmpty() ? "DM " + format : title);
        label.setTextColor(Color.WHITE);
        label.setGravity(Gravity.CENTER);
        block.addView(label, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        block.setOnClickListener(v -> onClick());
        // The dislike listener is read when the view is built, so a feed ad shows Close only if
        // that listener was set before startRender or show; other formats always get Close.
        if (!"feed".equals(format) || dislikeListener != null) {
            TextView close = new TextView(context);
            close.setText("Close");
            close.setBackgroundColor(Color.WHITE);
            close.setTextColor(Color.BLACK);
            close.setPadding(16, 8, 16, 8);
            close.setOnClickListener(v -> onClose());
            block.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }
        // Feed ads have no show method, so their show event fires on every attach to a window;
        // detaching and re-attaching the view reports another show.
        if ("feed".equals(format)) {
            block.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    onShow();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return block;
    }

    private void onShow() {
        if (splashAdListener != null) splashAdListener.onAdShow();
        if (adListener != null) adListener.onAdShow();
        if (interactionListener != null) interactionListener.onAdShow();
        if (rewardAdListener != null) rewardAdListener.onAdShow();
    }

    private void onClick() {
        if (splashAdListener != null) splashAdListener.onAdClick();
        if (adListener != null) adListener.onAdClick();
        if (interactionListener != null) interactionListener.onAdClick();
        if (rewardAdListener != null) rewardAdListener.onAdClick();
    }

    private void onClose() {
        // The view is removed from whatever container holds it before any listener is notified.
        ViewGroup parent = templateView == null ? null : (ViewGroup) templateView.getParent();
        if (parent != null) parent.removeView(templateView);
        // A splash close is always reported with type 1.
        if (splashAdListener != null) splashAdListener.onAdClose(1);
        if (interactionListener != null) interactionListener.onAdClose();
        // A reward listener is told, in order, that the video completed, that the reward was
        // verified and that the ad closed, all from this one close tap.
        if (rewardAdListener != null) {
            rewardAdListener.onVideoComplete();
            rewardAdListener.onRewardVerify();
            rewardAdListener.onAdClose();
        }
        // A dislike listener gets the whole sequence at once: shown, then item 0 with the value
        // "close", then closed.
        if (dislikeListener != null) {
            dislikeListener.onShow();
            dislikeListener.onItemClick(0, "close");
            dislikeListener.onClose();
        }
    }

    @Override
    public View getTemplateView() {
        return templateView;
    }

    @Override
    public void showSplashAd(ViewGroup container) {
        show(container);
    }

    @Override
    public void showInteractionAd(Activity activity) {
        // Interaction and reward ads fill the activity's android.R.id.content frame.
        show(activity.findViewById(android.R.id.content));
    }

    @Override
    public void showRewardVideoAd(Activity activity) {
        show(activity.findViewById(android.R.id.content));
    }

    private void show(ViewGroup container) {
        if (destroyed || container == null) return;
        if (templateView == null) templateView = buildView();
        // The view is added only if it has no parent, so a second show does not add it twice,
        // though onShow fires both times.
        if (templateView.getParent() == null) {
            container.addView(templateView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        onShow();
    }

    @Override
    public void biddingSuccess(int price) {
        biddingSuccess((long) price);
    }

    @Override
    public void biddingSuccess(long price) {
        notice(true, price);
    }

    @Override
    public void biddingFailed(int winPrice, DMAdBiddingCode code) {
        // Reports a loss with the winning price, so biddingFailed(120, code) posts win=false and
        // price=120.
        notice(false, winPrice);
    }

    private void notice(boolean win, long price) {
        AdLogger.info("DM bidding " + (win ? "win" : "loss") + " codeId=" + codeId + " price=" + price);
        // The POST runs on the shared daemon pool, so the caller never waits; any failure, an
        // unset server included, is only logged.
        AppExecutors.getExecutor().execute(() -> {
            try {
                AdServer.post("/dm/notice", new JSONObject().put("codeId", codeId).put("win", win).put("price", price));
            } catch (Exception e) {
                AdLogger.info("DM notice failed: " + e);
            }
        });
    }

    @Override
    public void setSplashAdListener(SplashAdListener listener) {
        this.splashAdListener = listener;
    }

    @Override
    public void setTemplateAdListener(AdListener listener) {
        this.adListener = listener;
    }

    @Override
    public void setTemplateAdListener(AdInteractionListener listener) {
        this.interactionListener = listener;
    }

    @Override
    public void setDislikeAdListener(DislikeAdListener listener) {
        this.dislikeListener = listener;
    }

    @Override
    public void setRewardAdListener(RewardAdListener listener) {
        this.rewardAdListener = listener;
    }

    @Override
    public void destroy() {
        // The flag is set first, so a pending startRender post sees it and skips; then the view is
        // detached if it is attached.
        destroyed = true;
        ViewGroup parent = templateView == null ? null : (ViewGroup) templateView.getParent();
        if (parent != null) parent.removeView(templateView);
    }
}
