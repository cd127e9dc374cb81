// Stand-in for the TopOn (AnyThink) SDK's native ad material. The stand-in's native ads are express ads, so the
// material is never drawn and every text and image here is empty.
package com.anythink.nativead.api;

import java.util.List;

public class ATNativeMaterial {
    public int getNativeAdInteractionType() {
        return 0;
    }

    public String getTitle() {
        return null;
    }

    public String getDescriptionText() {
        return null;
    }

    public String getCallToActionText() {
        return null;
    }

    public String getIconImageUrl() {
        return null;
    }

    public String getMainImageUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return null;
    }

    public int getMainImageWidth() {
        return 0;
    }

    public int getMainImageHeight() {
        return 0;
    }
}
