// Stand-in for the UBiX (TianXuan) SDK's UBiXRewardInfo: passed with the reward-verify callback.
package com.ubix.ssp.open.video;

public class UBiXRewardInfo {
}
