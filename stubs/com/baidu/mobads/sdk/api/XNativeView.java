// Stand-in for the BD SDK's XNativeView: the video view of a native ad; render() shows the ad's placeholder.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class XNativeView extends FrameLayout {
    private NativeResponse item;

    public interface INativeViewClickListener {
        void onNativeViewClick(XNativeView view);
    }

    public XNativeView(Context context) {
        super(context);
    }

    public XNativeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNativeItem(NativeResponse item) {
        this.item = item;
    }

    /**
     * This stub drops the listener, so unlike in the real view it is never called.
     */
    public void setNativeViewClickListener(INativeViewClickListener listener) {
    }

    public void setNativeVideoListener(INativeVideoListener listener) {
    }

    public void setUseDownloadFrame(boolean use) {
    }

    public void setVideoMute(boolean mute) {
    }

    public void setShowProgress(boolean show) {
    }

    public void render() {
        removeAllViews();
        if (item != null) addView(item.mediaView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
}
