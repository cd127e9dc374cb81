// Stand-in for the FunLink SDK's AdViewVideoListener.
package com.fl.saas.adx.base.interfaces;

import com.fl.saas.adx.base.exception.FLError;

public interface AdViewVideoListener {
    void onVideoPrepared();

    void onAdShow();

    void onAdClick(String url);

    void onVideoCompleted();

    void onSkipVideo();

    void onVideoReward(double adRevenue);

    void onAdClose();

    void onAdFailed(FLError error);
}
