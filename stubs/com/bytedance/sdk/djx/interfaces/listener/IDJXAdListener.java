// Stand-in for the drama SDK's IDJXAdListener: the SDK's own ad request failed (the stand-in shows no ads of its own).
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public interface IDJXAdListener {
    void onDJXAdRequestFail(int code, String message, Map<String, Object> map);
}
