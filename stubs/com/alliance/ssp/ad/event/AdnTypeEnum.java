// Stand-in for the YouT (Alliance SSP) SDK's AdnTypeEnum.
package com.alliance.ssp.ad.event;

public enum AdnTypeEnum {
    YT_NON_BIDDING, OTHER
}
