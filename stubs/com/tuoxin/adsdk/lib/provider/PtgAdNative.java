// Stand-in for the Tuoxin "Ptg" (MiPai) SDK's PtgAdNative: loads splash, interstitial, reward-video, banner and feed
// ads by the shared rule; the filled ads are its nested classes.
package com.tuoxin.adsdk.lib.provider;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.tuoxin.adsdk.lib.PtgAd;
import com.tuoxin.adsdk.lib.interf.PtgInteractionAd;
import com.tuoxin.adsdk.lib.interf.PtgNativeExpressAd;
import com.tuoxin.adsdk.lib.interf.PtgRewardVideoAd;
import com.tuoxin.adsdk.lib.interf.PtgSplashAd;
import com.tuoxin.adsdk.lib.model.AdError;
import com.tuoxin.adsdk.lib.model.AdSlot;

import java.util.function.Consumer;
import java.util.function.LongConsumer;

import standin.AdNetworkRule;

public class PtgAdNative {
    public interface SplashAdListener {
        void onSplashAdLoad(PtgSplashAd ad);

        void onError(AdError error);

        void onTimeout();
    }

    public interface InteractionExpressAdListener {
        void onInteractionAdLoad(PtgInteractionAd ad);

        void onError(AdError error);
    }

    public interface NativeExpressAdListener {
        void onNativeExpressAdLoad(PtgNativeExpressAd ad);

        void onError(AdError error);
    }

    public interface RewardVideoAdListener {
        void onRewardVideoAdLoad(PtgRewardVideoAd ad);

        void onRewardVideoCached(PtgRewardVideoAd ad);

        void onError(AdError error);
    }

    /** Posts the outcome of a load of the slot: onFill with the eCPM, else onNoFill with the error. */
    private static void load(AdSlot slot, LongConsumer onFill, Consumer<AdError> onNoFill) {
        PtgAd.MAIN.post(() -> {
            int ecpm = AdNetworkRule.ecpm(slot.getPtgSlotId());
            if (ecpm < 0) onNoFill.accept(new AdError(AdNetworkRule.NO_FILL_CODE, AdNetworkRule.noFillMessage(slot.getPtgSlotId())));
            else onFill.accept(ecpm);
        });
    }

    public void loadSplashAd(Context context, AdSlot slot, SplashAdListener listener) {
        load(slot, ecpm -> listener.onSplashAdLoad(new Splash(slot.getPtgSlotId(), ecpm)), listener::onError);
    }

    public void loadInteractionExpressAd(Context context, AdSlot slot, InteractionExpressAdListener listener) {
        load(slot, ecpm -> listener.onInteractionAdLoad(new Interstitial(slot.getPtgSlotId(), ecpm)), listener::onError);
    }

    public void loadRewardVideoAd(Context context, AdSlot slot, RewardVideoAdListener listener) {
        load(slot, ecpm -> {
            Reward ad = new Reward(slot.getPtgSlotId(), ecpm);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached(ad);
        }, listener::onError);
    }

    public void loadBannerExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener) {
        load(slot, ecpm -> listener.onNativeExpressAdLoad(new Express(context, "banner", slot.getPtgSlotId(), ecpm)), listener::onError);
    }

    public void loadNativeExpressAd(Context context, AdSlot slot, NativeExpressAdListener listener) {
        load(slot, ecpm -> listener.onNativeExpressAdLoad(new Express(context, "feed", slot.getPtgSlotId(), ecpm)), listener::onError);
    }

    private static final class Splash extends PtgAd implements PtgSplashAd {
        private AdInteractionListener listener;

        Splash(String slotId, long ecpm) {
            super(slotId, ecpm);
        }

        @Override
        public void setSplashInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showAd(ViewGroup container) {
            container.addView(makeView(container.getContext(), "splash", () -> listener.onAdClicked(), () -> listener.onDismiss(0)));
            MAIN.post(() -> {
                listener.onRenderSuccess();
                listener.onAdShow();
            });
        }
    }

    private static final class Interstitial extends PtgAd implements PtgInteractionAd {
        private AdInteractionListener listener;

        Interstitial(String slotId, long ecpm) {
            super(slotId, ecpm);
        }

        @Override
        public void setAdInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showInteractionAd(Activity activity) {
            makeView(activity, "interstitial", () -> listener.onAdClicked(), () -> listener.onAdDismiss());
            cover(activity);
            MAIN.post(() -> listener.onAdShow());
        }
    }

    private static final class Reward extends PtgAd implements PtgRewardVideoAd {
        private RewardAdInteractionListener listener;

        Reward(String slotId, long ecpm) {
            super(slotId, ecpm);
        }

        @Override
        public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void showRewardVideoAd(Activity activity) {
            makeView(activity, "reward video", () -> listener.onAdVideoBarClick(), () -> {
                listener.onVideoComplete();
                listener.onRewardVerify(true, new Bundle());
                listener.onAdClose();
            });
            cover(activity);
            MAIN.post(() -> {
                listener.onAdShow();
                listener.onVideoStart();
            });
        }
    }

    private static final class Express extends PtgAd implements PtgNativeExpressAd {
        private AdInteractionListener listener;

        Express(Context context, String format, String slotId, long ecpm) {
            super(slotId, ecpm);
            makeView(context, format, () -> listener.onAdClicked(), () -> listener.onAdDismiss());
            whenAttached(() -> listener.onAdShow());
        }

        @Override
        public View getExpressAdView() {
            return view;
        }

        @Override
        public boolean isSelfRender() {
            return false;
        }

        @Override
        public void setExpressInteractionListener(AdInteractionListener listener) {
            this.listener = listener;
        }

        @Override
        public void render() {
            MAIN.post(() -> listener.onRenderSuccess(view));
        }
    }
}
