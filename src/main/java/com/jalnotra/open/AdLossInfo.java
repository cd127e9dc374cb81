package com.jalnotra.open;

/**
 * Why an ad lost: the winning price, the loss reason code and the winning platform.
 */
public class AdLossInfo {
    private final int winPrice;
    private final String lossReason;
    private final String winPlatform;

    public AdLossInfo(int winPrice, String lossReason, String winPlatform) {
        this.winPrice = winPrice;
        this.lossReason = lossReason;
        this.winPlatform = winPlatform;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public String getLossReason() {
        return lossReason;
    }

    public String getWinPlatform() {
        return winPlatform;
    }
}
