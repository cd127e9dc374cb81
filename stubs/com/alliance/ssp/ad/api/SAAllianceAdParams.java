// Stand-in for the YouT (Alliance SSP) SDK's SAAllianceAdParams.
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    private String posId;
    private boolean mute;
    private boolean enableShake;
    private int adCount = 1;

    public String getPosId() {
        return posId;
    }

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public boolean isMute() {
        return mute;
    }

    public void setMute(boolean mute) {
        this.mute = mute;
    }

    public boolean getEnableShake() {
        return enableShake;
    }

    public boolean isEnableShake() {
        return enableShake;
    }

    public void setEnableShake(boolean enableShake) {
        this.enableShake = enableShake;
    }

    public int getAdCount() {
        return adCount;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    public void setImageAcceptedWidth(int width) {
    }

    public void setImageAcceptedHeight(int height) {
    }
}
