// Stand-in for the BD SDK's BDAdInitListener: the result of BDAdConfig.init.
package com.baidu.mobads.sdk.api;

public interface BDAdInitListener {
    void success();

    void fail();
}
