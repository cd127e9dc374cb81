// Stand-in for the CSJ GroMore SDK's MediationNativeManager of a feed/draw ad: whether it is a template (express) ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationNativeManager {
    private final boolean express;

    public MediationNativeManager(boolean express) {
        this.express = express;
    }

    public boolean isExpress() {
        return express;
    }
}
