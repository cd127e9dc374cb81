// Stand-in for the Wangmai (MaiMeng) SDK's XAdRewardVideoListener: the reward-video callbacks the project implements.
package com.wangmai.common.Ilistener;

import android.os.Bundle;

public interface XAdRewardVideoListener {
    void onAdRequest();

    void onAdLoad();

    void onNoAd(String error);

    void onExposure();

    void onExposureFailed(String error);

    void onClick();

    void onVideoComplete();

    void onVideoError(String error);

    void onRewarded(boolean rewarded, Bundle extra);

    void onAdClose();

    void onAdDownloadSuccess();

    void onAdDownloadFail(String error);
}
