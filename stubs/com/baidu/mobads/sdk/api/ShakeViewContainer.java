// Stand-in for the BD SDK's ShakeViewContainer (the stand-in's native ads offer no shake view, so none is made).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ShakeViewContainer {
    private final ViewGroup container;

    ShakeViewContainer(Context context) {
        container = new FrameLayout(context);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public void resume() {
    }

    public void pause() {
    }

    public void destroy() {
    }
}
