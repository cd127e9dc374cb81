// Stand-in for the drama SDK's DJXWidgetDramaHomeParams: the drama home's listener and the delegate that opens a
// drama; the title and back switches are taken and ignored.
package com.bytedance.sdk.djx.params;

import android.content.Context;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public class DJXWidgetDramaHomeParams {
    public interface EnterDelegate {
        void onEnter(Context context, DJXDrama drama, int currentIndex);
    }

    public final DJXDramaDetailConfig detailConfig;
    public IDJXDramaHomeListener listener;
    public EnterDelegate enterDelegate;

    private DJXWidgetDramaHomeParams(DJXDramaDetailConfig detailConfig) {
        this.detailConfig = detailConfig;
    }

    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaHomeParams(detailConfig);
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        this.listener = listener;
        return this;
    }

    public DJXWidgetDramaHomeParams setEnterDelegate(EnterDelegate delegate) {
        this.enterDelegate = delegate;
        return this;
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        return this;
    }

    public DJXWidgetDramaHomeParams showPageTitle(boolean show) {
        return this;
    }
}
