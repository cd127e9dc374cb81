// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's PtgSplashAd: a filled splash, shown in a container.
package com.tuoxin.adsdk.lib.interf;

import android.view.ViewGroup;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgSplashAd {
    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdSkip();

        void onAdTimeOver();

        void onDismiss(int type);

        void onRenderSuccess();

        void onRenderError(AdError error);
    }

    boolean isReady();

    void showAd(ViewGroup container);

    long getEcpm();

    void setSplashInteractionListener(AdInteractionListener listener);

    void notifyBidWin(int winPrice, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void destroy();
}
