// Stand-in for the JuTui (JUT) SDK's IJuTuiBiddingAdData: a filled ad's eCPM and its win/loss notices.
package com.jutui.ads.core.modle;

public interface IJuTuiBiddingAdData {
    enum LOSS_REASON {
        PRICE_FILTER
    }

    long getEcpm();

    void notifyWin(int price);

    void notifyLoss(int winPrice, LOSS_REASON reason, String winner);
}
