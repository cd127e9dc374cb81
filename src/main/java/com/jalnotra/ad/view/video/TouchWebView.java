/*
 * A WebView for ad content that enables JavaScript, autoplay without a user gesture and mixed
 * content, and hides its scrollbars. When touch tracking is on, it records the raw screen position
 * and time of a press and a release. It reports the release to a CustomClickCallback with the
 * preset type and tag, and getTouchInfo returns the six recorded values as JSON.
 */
package com.jalnotra.ad.view.video;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.jalnotra.utils.WebViewHelper;

import org.json.JSONObject;

public class TouchWebView extends WebView {
    public CustomClickCallback customClickCallback;
    public int downX;
    public int downY;
    public long downTime;
    public boolean touchEventEnabled = false;
    public boolean clicked = false;
    /**
     * Passed unchanged to onClicked together with type; nothing else in this class reads either
     * one.
     */
    public int tag;
    public int type;
    public int upX;
    public int upY;
    public long upTime;


    public TouchWebView(Context context) {
        super(context);
        this.getSettings().setJavaScriptEnabled(true);
        this.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        this.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        this.setScrollbarFadingEnabled(false);
        this.setHorizontalScrollBarEnabled(false);
        this.setVerticalScrollBarEnabled(false);
        WebViewHelper.removeJsInterfaceCAICT(this);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // With tracking on, a press is recorded and consumed here: returning true keeps it from
        // the WebView and leaves clicked unchanged. A release is recorded and reported, then falls
        // out of the switch so it still reaches the page; moves and other actions are not
        // recorded.
        if (touchEventEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    downX = (int) event.getRawX();
                    downY = (int) event.getRawY();
                    downTime = System.currentTimeMillis();
                    return true;
                case MotionEvent.ACTION_UP:
                    upX = (int) event.getRawX();
                    upY = (int) event.getRawY();
                    upTime = System.currentTimeMillis();
                    if (customClickCallback != null)
                        customClickCallback.onClicked(type, tag);
            }
        }

        // Reached by every event except a tracked press, so a drag, or any touch while tracking is
        // off, also sets this.
        clicked = true;
        return super.dispatchTouchEvent(event);
    }

    /**
     * Values stay at their default of 0 until a tracked tap happens; if any put throws, an empty
     * object is returned rather than a partial one.
     */
    public JSONObject getTouchInfo() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("downX", downX);
            jsonObject.put("downY", downY);
            jsonObject.put("upX", upX);
            jsonObject.put("upY", upY);
            jsonObject.put("downTime", downTime);
            jsonObject.put("upTime", upTime);
        } catch (Throwable e) {
            e.printStackTrace();
            return new JSONObject();
        }
        return jsonObject;
    }

    public boolean isClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public void setCustomClickInterface(CustomClickCallback customClickCallback) {
        this.customClickCallback = customClickCallback;
    }

    public void setTag(int tag) {
        this.tag = tag;
    }

    public void setTouchEventEnable(boolean touchEventEnable) {
        this.touchEventEnabled = touchEventEnable;
    }

    public void setType(int type) {
        this.type = type;
    }

    public interface CustomClickCallback {
        void onClicked(int type, int tag);
    }


}
