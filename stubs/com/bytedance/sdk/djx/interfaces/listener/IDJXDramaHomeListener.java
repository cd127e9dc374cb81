// Stand-in for the drama SDK's IDJXDramaHomeListener: a drama picked on the drama home.
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {
    public void onItemClick(DJXDrama item, Map<String, Object> extraParams) {
    }
}
