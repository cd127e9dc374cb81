// Stand-in for the JiaTou (AdVista) SDK's TemplateAd.
package com.jiaads.advista.mob.ad;

public class TemplateAd {
    private final AdControllerProxy adControllerProxy;

    public TemplateAd(AdControllerProxy adControllerProxy) {
        this.adControllerProxy = adControllerProxy;
    }

    public AdControllerProxy getAdControllerProxy() {
        return adControllerProxy;
    }
}
