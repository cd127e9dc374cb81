// Stand-in for the YouT (Alliance SSP) SDK's LoseReasonEnum.
package com.alliance.ssp.ad.event;

public enum LoseReasonEnum {
    PRICE_LOW
}
