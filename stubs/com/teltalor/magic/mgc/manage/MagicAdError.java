// Stand-in for the Magic SDK's MagicAdError: the code and message of a failure.
package com.teltalor.magic.mgc.manage;

public class MagicAdError {
    private final int code;
    private final String msg;

    public MagicAdError(int code, String msg) {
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
