// Stand-in for the dydroid ad SDK's ADError: the code and message of a failed load.
package com.dydroid.ads.c;

public class ADError {
    private final int errorCode;
    private final String errorMessage;

    public ADError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
