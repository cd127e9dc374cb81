// Stand-in for the JiaTou (AdVista) SDK's AdListener.
package com.jiaads.advista.mob.ad.listener;

import com.jiaads.advista.mob.ad.TemplateAd;

public interface AdListener {
    void onAdLoaded(TemplateAd templateAd);

    void onLoadError(int code, String message);

    void onResourceReady();

    void onAdExposure();

    void onAdExposureFailed(int code, String message);

    void onAdClicked();

    void onShowError(int code, String message);

    void onAdClosed();

    void onAdSkipped();
}
