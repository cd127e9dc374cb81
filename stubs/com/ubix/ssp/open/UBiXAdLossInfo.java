// Stand-in for the UBiX (TianXuan) SDK's UBiXAdLossInfo: what a loss notice tells the network.
package com.ubix.ssp.open;

public class UBiXAdLossInfo {
    private String lossReason;
    private long winPrice;
    private String winPlatform;

    public String getLossReason() {
        return lossReason;
    }

    public void setLossReason(String lossReason) {
        this.lossReason = lossReason;
    }

    public long getWinPrice() {
        return winPrice;
    }

    public void setWinPrice(long winPrice) {
        this.winPrice = winPrice;
    }

    public String getWinPlatform() {
        return winPlatform;
    }

    public void setWinPlatform(String winPlatform) {
        this.winPlatform = winPlatform;
    }
}
