// Stand-in for the TapTap (TapAd) SDK's TapBannerAd: a filled banner; its placeholder reports exposure when attached.
package com.tapsdk.tapad;

import android.content.Context;
import android.view.View;

public class TapBannerAd extends TapAd {
    public interface BannerInteractionListener {
        void onAdValidShow();

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    private BannerInteractionListener listener;

    TapBannerAd(Context context, long price) {
        super(price);
        makeView(context, "banner", () -> listener.onAdClick(), () -> listener.onAdClose());
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                MAIN.post(() -> {
                    listener.onAdShow();
                    listener.onAdValidShow();
                });
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setBannerInteractionListener(BannerInteractionListener listener) {
        this.listener = listener;
    }

    public View getBannerView() {
        return view;
    }
}
