// Stand-in for the drama SDK's widget factory: the draw feed, the drama home and a drama's episodes (StandInWidget).
package com.bytedance.sdk.djx;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDrawListener;
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams;
import com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams;

public final class IDJXWidgetFactory {
    IDJXWidgetFactory() {
    }

    public IDJXWidget createDraw(IDJXDrawListener listener) {
        return new StandInWidget.Feed(listener);
    }

    public IDJXWidget createDramaHome(DJXWidgetDramaHomeParams params) {
        return new StandInWidget.Home(params);
    }

    public IDJXWidget createDramaDetail(DJXWidgetDramaDetailParams params) {
        return new StandInWidget.Detail(params);
    }
}
