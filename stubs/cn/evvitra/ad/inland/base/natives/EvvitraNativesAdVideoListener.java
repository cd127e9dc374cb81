// Stand-in for the RuiShi (Evvitra) SDK's EvvitraNativesAdVideoListener: the video callbacks of a
// native (draw) ad that the project implements.
package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativesAdVideoListener {
    void onVideoLoad();

    void onVideoAdStartPlay();

    void onVideoAdPaused();

    void onVideoAdContinuePlay();

    void onVideoAdComplete();

    void onProgressUpdate(int current, int total);

    void onVideoError(int what, int extra);

    void onAdVideoPlayError(String error);
}
