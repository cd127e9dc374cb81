package cn.evvitra.ad.inland.support;

/**
 * Adds start, progress, end and click callbacks on top of BaseAdListener.
 */
public interface AdEventListener extends BaseAdListener {

    void onStart();

    void onProgress(int progress);

    void onEnd();

    void onClick();
}
