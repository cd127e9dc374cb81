// Stand-in for the BD SDK's INativeVideoListener (the stand-in's video view holds the placeholder, not a video, so it never calls it).
package com.baidu.mobads.sdk.api;

public interface INativeVideoListener {
    void onRenderingStart();

    void onPause();

    void onResume();

    void onCompletion();

    void onError();
}
