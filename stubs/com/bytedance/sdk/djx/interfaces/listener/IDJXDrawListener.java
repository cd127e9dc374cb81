// Stand-in for the drama SDK's IDJXDrawListener: the draw feed's page, request and playback callbacks and the custom
// view it lays over each page.
package com.bytedance.sdk.djx.interfaces.listener;

import android.view.View;
import android.view.ViewGroup;

import java.util.Map;

public interface IDJXDrawListener {
    default View createCustomView(ViewGroup parent, Map<String, Object> map) {
        return null;
    }

    default void onDJXPageChange(int position, Map<String, Object> map) {
    }

    default void onDJXRequestStart(Map<String, Object> map) {
    }

    default void onDJXRequestFail(int code, String msg, Map<String, Object> map) {
    }

    default void onDJXVideoPlay(Map<String, Object> map) {
    }

    default void onDJXVideoContinue(Map<String, Object> map) {
    }

    default void onDJXVideoPause(Map<String, Object> map) {
    }

    default void onDJXVideoCompletion(Map<String, Object> map) {
    }

    default void onDurationChange(long duration) {
    }
}
