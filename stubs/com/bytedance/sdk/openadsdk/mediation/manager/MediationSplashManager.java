// Stand-in for the CSJ GroMore SDK's MediationSplashManager of a splash ad.
package com.bytedance.sdk.openadsdk.mediation.manager;

public class MediationSplashManager {
    public void destroy() {
    }
}
