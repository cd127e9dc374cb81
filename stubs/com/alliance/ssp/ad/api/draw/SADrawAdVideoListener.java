// Stand-in for the YouT (Alliance SSP) SDK's SADrawAdVideoListener.
package com.alliance.ssp.ad.api.draw;

public interface SADrawAdVideoListener {
    void onVideoLoad();

    void onVideoStartPlay();

    void onVideoPause();

    void onVideoComplete();

    void onVideoError(int code, String message);

    void onVideoProgressChange(long current, long duration);
}
