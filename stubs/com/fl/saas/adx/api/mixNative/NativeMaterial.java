// Stand-in for the FunLink SDK's mixed-native ad material: the media view is the placeholder of an express ad.
package com.fl.saas.adx.api.mixNative;

import android.graphics.Bitmap;
import android.view.View;

import java.util.Collections;
import java.util.List;

public class NativeMaterial {
    private final View adMediaView;

    public NativeMaterial(View adMediaView) {
        this.adMediaView = adMediaView;
    }

    public View getAdMediaView() {
        return adMediaView;
    }

    public String getTitle() {
        return null;
    }

    public String getDescription() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public int getAdType() {
        return 0;
    }

    public String getMainImageUrl() {
        return null;
    }

    public List<String> getImageUrlList() {
        return Collections.emptyList();
    }

    public Bitmap getAdLogo() {
        return null;
    }

    public String getAdLogoUrl() {
        return null;
    }
}
