// Stand-in for the AdGain SDK's AdError.
package com.adgain.sdk.api;

import standin.AdNetworkRule;

public class AdError {
    private final int errorCode;
    private final String message;

    public AdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    /** The no-fill error of the shared rule for this code id. */
    public static AdError noFill(String codeId) {
        return new AdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(codeId));
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
