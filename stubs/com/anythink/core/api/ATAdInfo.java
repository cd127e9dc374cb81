// Stand-in for the TopOn (AnyThink) SDK's ATAdInfo: the filled ad's price; its adx handler logs bidding notices
// through standin.AdNetworkRule.
package com.anythink.core.api;

import com.anythink.core.basead.adx.api.IATAdxHandler;

import java.util.Map;

import standin.AdNetworkRule;

public class ATAdInfo {
    private final String placementId;
    private final int ecpm;

    public ATAdInfo(String placementId, int ecpm) {
        this.placementId = placementId;
        this.ecpm = ecpm;
    }

    public double getEcpm(ATAdConst.CURRENCY currency) {
        return ecpm;
    }

    public IATAdxHandler getAdxHandler() {
        return new IATAdxHandler() {
            @Override
            public void notifyWin(Map<String, Object> info) {
                AdNetworkRule.notice(ATSDK.NETWORK, placementId, true, ecpm);
            }

            @Override
            public void notifyLose(LOSS_REASON reason, double winPrice, Map<String, Object> info) {
                AdNetworkRule.notice(ATSDK.NETWORK, placementId, false, ecpm);
            }
        };
    }

    @Override
    public String toString() {
        return "ATAdInfo{placementId=" + placementId + ", ecpm=" + ecpm + "}";
    }
}
