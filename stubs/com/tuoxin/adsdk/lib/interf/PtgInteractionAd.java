// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's PtgInteractionAd: a filled interstitial, shown over an activity.
package com.tuoxin.adsdk.lib.interf;

import android.app.Activity;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgInteractionAd {
    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderError(AdError error);
    }

    boolean isReady();

    void showInteractionAd(Activity activity);

    long getEcpm();

    void setAdInteractionListener(AdInteractionListener listener);

    void notifyBidWin(int winPrice, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void destroy();
}
