// Stand-in for the FunLink SDK's FLError.
package com.fl.saas.adx.base.exception;

import standin.AdNetworkRule;

public class FLError {
    private final int code;
    private final String msg;

    public FLError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    /** The no-fill error of the shared rule for this key. */
    public static FLError noFill(String key) {
        return new FLError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(key));
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
