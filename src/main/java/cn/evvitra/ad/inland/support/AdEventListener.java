package cn.evvitra.ad.inland.support;

/**
 * Adds load, show, failure, click and close events (a failure carries only an integer code), and
 * start, progress, end and click callbacks.
 */
public interface AdEventListener extends BaseAdListener {

    /**广告加载成功*/
    void onAdLoaded ();


    /**广告展示成功*/
    void onAdShown();

    /**
     * 广告展示失败
     *@param code
     */
    void onAdFailed(int code);

    /**广告点击*/
    void onAdClick();

    /** 广告关闭 */
    void onAdClosed();

    void onStart();

    void onProgress(int progress);

    void onEnd();

    void onClick();

}
