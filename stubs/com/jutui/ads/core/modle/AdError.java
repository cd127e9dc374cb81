// Stand-in for the JuTui (JUT) SDK's AdError: the code and message of a failure.
package com.jutui.ads.core.modle;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
