/*
 * Defines what the app can do with a loaded template ad. It can check readiness and price, render
 * the ad, show it in the way its format needs, answer the bid, attach event listeners and destroy
 * it. The nested listener interfaces split events by format, so close, video complete and reward
 * appear only where a format has them.
 */
package com.bririvan.sdk.platform.interfaces.ad;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bririvan.sdk.common.code.DMAdBiddingCode;

/**
 * A loaded template ad: it renders its own view and reports the show, click and close events.
 */
public interface DMTemplateAd {
    boolean isReady();

    long getBidPrice();

    void startRender();

    View getTemplateView();

    void showSplashAd(ViewGroup container);

    void showInteractionAd(Activity activity);

    void showRewardVideoAd(Activity activity);

    /**
     * Both overloads take the same winning price, one as an int and one as a long.
     */
    void biddingSuccess(int price);

    void biddingSuccess(long price);

    void biddingFailed(int winPrice, DMAdBiddingCode code);

    void setSplashAdListener(SplashAdListener listener);

    void setTemplateAdListener(AdListener listener);

    /**
     * This overloads the method above, so a bare null argument is ambiguous between the two and
     * needs a cast.
     */
    void setTemplateAdListener(AdInteractionListener listener);

    void setDislikeAdListener(DislikeAdListener listener);

    void setRewardAdListener(RewardAdListener listener);

    void destroy();

    interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdClose(int type);
    }

    interface AdListener {
        void onRenderSuccess();

        void onRenderFail(int code, String msg);

        void onAdShow();

        void onAdClick();
    }

    interface AdInteractionListener {
        void onRenderSuccess();

        void onRenderFail(int code, String msg);

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    interface DislikeAdListener {
        void onShow();

        void onItemClick(int position, String value);

        void onClose();
    }

    interface RewardAdListener {
        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onRewardVerify();

        void onAdClose();
    }
}
