/*
 * Public contract for one received native ad. It renders into the app's views, or as an express or
 * video view, reports impressions and video status, controls playback, and takes part in bidding.
 */
package com.jalnotra.open;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.jalnotra.open.interfaces.AdNativeInteractionListener;

import java.util.List;

public interface NativeAd {
    void renderNativeAd(ViewGroup container, List<View> interactViews, AdNativeInteractionListener listener);

    void renderExpressNativeAd(AdNativeInteractionListener listener);

    void renderVideoAd(ViewGroup viewGroup);

    View getNativeView();

    void reportImpression(View adContainerView);

    String getEndHtml();

    void reportVideoStatus(Context context, int status);

    void videoResume();

    void videoStop();

    long getPrice();

    void notifyWinPrice(long winPrice);

    /**
     * Delegates with the price widened to long.
     */
    default void notifyWinPrice(int winPrice) {
        notifyWinPrice((long) winPrice);
    }

    void notifyLossReason(AdLossInfo lossInfo);

    void setNativeType(int nativeType);
}
