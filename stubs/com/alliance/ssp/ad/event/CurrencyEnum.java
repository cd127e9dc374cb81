// Stand-in for the YouT (Alliance SSP) SDK's CurrencyEnum.
package com.alliance.ssp.ad.event;

public enum CurrencyEnum {
    CNY
}
