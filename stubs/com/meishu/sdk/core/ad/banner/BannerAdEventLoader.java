// Stand-in for the Meishu (MeiShu) SDK's BannerAdEventLoader: loads a banner by the shared rule; the banner shows in a container.
package com.meishu.sdk.core.ad.banner;

import android.app.Activity;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.MsAd;
import com.meishu.sdk.core.ad.MsAdSlot;
import com.meishu.sdk.core.loader.InteractionListener;

public class BannerAdEventLoader {
    private final MsAdSlot slot;
    private final BannerAdLoadListener listener;
    private Banner ad;

    public BannerAdEventLoader(Activity activity, MsAdSlot slot, BannerAdLoadListener listener) {
        this.slot = slot;
        this.listener = listener;
    }

    public void loadAd() {
        MsAd.load(slot, price -> {
            ad = new Banner(slot.getPid(), price);
            listener.onLoadSuccess(ad);
            listener.onRenderSuccess(ad);
        }, listener::onLoadFail);
    }

    public void destroy() {
        if (ad != null) ad.destroy();
    }

    private static final class Banner extends MsAd implements IBannerAd {
        private InteractionListener interaction;

        Banner(String pid, int price) {
            super(pid, price);
        }

        @Override
        public void showAd(ViewGroup container) {
            container.addView(makeView(container.getContext(), "banner",
                    () -> interaction.onAdClicked(), () -> interaction.onAdClosed()));
            MAIN.post(() -> interaction.onAdExposure());
        }

        @Override
        public void setInteractionListener(InteractionListener listener) {
            interaction = listener;
        }
    }
}
