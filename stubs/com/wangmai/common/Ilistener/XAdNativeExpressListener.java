// Stand-in for the Wangmai (MaiMeng) SDK's XAdNativeExpressListener: the feed callbacks the project implements.
package com.wangmai.common.Ilistener;

import android.view.View;

public interface XAdNativeExpressListener {
    void onAdRequest();

    void onNoAd(String error);

    void onRenderSuccess(View view, int width, int height);

    void onRenderFailed(String error);

    void onExposure();

    void onClick();

    void onAdClose();

    void onADIsVideo(boolean isVideo);

    void onAdDownloadSuccess();

    void onAdDownloadFail(String error);
}
