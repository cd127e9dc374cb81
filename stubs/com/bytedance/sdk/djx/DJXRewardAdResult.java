// Stand-in for the drama SDK's DJXRewardAdResult: whether the host's rewarded ad was verified.
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {
    final boolean verified;

    public DJXRewardAdResult(boolean verified) {
        this.verified = verified;
    }
}
