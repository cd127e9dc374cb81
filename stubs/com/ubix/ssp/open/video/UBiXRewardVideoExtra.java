// Stand-in for the UBiX (TianXuan) SDK's UBiXRewardVideoExtra: the extra data and user id sent with a reward-video load.
package com.ubix.ssp.open.video;

public class UBiXRewardVideoExtra {
    private String extra;
    private String userId;

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
