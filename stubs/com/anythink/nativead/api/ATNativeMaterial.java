// Stand-in for the TopOn (AnyThink) SDK's native ad material. The stand-in's native ads are express ads, so the
// material is never drawn.
package com.anythink.nativead.api;

public class ATNativeMaterial {
    public int getNativeAdInteractionType() {
        return 0;
    }
}
