// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's PtgNativeExpressAd: a filled express banner or feed ad.
package com.tuoxin.adsdk.lib.interf;

import android.view.View;

import com.tuoxin.adsdk.lib.model.AdBidLossReason;
import com.tuoxin.adsdk.lib.model.AdError;

public interface PtgNativeExpressAd {
    interface AdInteractionListener {
        void onAdShow();

        void onAdClicked();

        void onAdDismiss();

        void onRenderSuccess(View view);

        void onRenderFail(AdError error);
    }

    boolean isReady();

    View getExpressAdView();

    long getEcpm();

    boolean isSelfRender();

    void setExpressInteractionListener(AdInteractionListener listener);

    void render();

    void notifyBidWin(int winPrice, int secondPrice);

    void notifyBidLoss(AdBidLossReason reason);

    void destroy();
}
