// Stand-in for the TopOn (AnyThink) SDK's AdError.
package com.anythink.core.api;

import standin.AdNetworkRule;

public class AdError {
    private final int code;
    private final String desc;

    public AdError(int code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    /** The no-fill error of the shared rule for this code id. */
    public static AdError noFill(String codeId) {
        return new AdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(codeId));
    }

    public int getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
