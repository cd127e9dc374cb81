// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's AdError: the code and message of a failure.
package com.tuoxin.adsdk.lib.model;

public class AdError {
    private final int errorCode;
    private final String message;

    public AdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
