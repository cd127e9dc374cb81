// Stand-in for the Huanxiao (HX) SDK's AdError: the code and message of a failure.
package com.huanxiao.sdk.api;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
