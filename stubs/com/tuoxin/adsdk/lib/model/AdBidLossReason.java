// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's AdBidLossReason: what a loss notice tells the network.
package com.tuoxin.adsdk.lib.model;

public class AdBidLossReason {
    private String lossCode;
    private String winAdnId;
    private int winPrice;

    public String getLossCode() {
        return lossCode;
    }

    public void setLossCode(String lossCode) {
        this.lossCode = lossCode;
    }

    public String getWinAdnId() {
        return winAdnId;
    }

    public void setWinAdnId(String winAdnId) {
        this.winAdnId = winAdnId;
    }

    public int getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(int winPrice) {
        this.winPrice = winPrice;
    }
}
