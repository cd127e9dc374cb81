// Stand-in for the Wangmai (MaiMeng) SDK's XAdInterstitialListener: the interstitial callbacks the project implements.
package com.wangmai.common.Ilistener;

public interface XAdInterstitialListener {
    void onAdRequest();

    void onNoAd(String error);

    void onExposure();

    void onExposureFailed(String error);

    void onClick();

    void onAdClose();

    void onAdDownloadSuccess();

    void onAdDownloadFail(String error);
}
