// Stand-in for the YouT (Alliance SSP) SDK's RewardInfo.
package com.alliance.ssp.ad.bean;

public class RewardInfo {
}
