// Stand-in for the TopOn (AnyThink) SDK's ATNativePrepareInfo.
package com.anythink.nativead.api;

import android.view.View;

public class ATNativePrepareInfo {
    private View ctaView;

    public View getCtaView() {
        return ctaView;
    }

    public void setCtaView(View ctaView) {
        this.ctaView = ctaView;
    }
}
