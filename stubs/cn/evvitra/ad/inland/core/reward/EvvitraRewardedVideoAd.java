// Stand-in for the RuiShi (Evvitra) SDK's EvvitraRewardedVideoAd: fills by the shared rule and shows a
// placeholder over the activity; closing it after showing completes the video and grants the reward.
package cn.evvitra.ad.inland.core.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.evvitra.ad.inland.core.EvvitraAd;
import cn.evvitra.ad.inland.core.config.EvvitraAdError;
import cn.evvitra.ad.inland.core.config.EvvitraSlotConfig;

public class EvvitraRewardedVideoAd extends EvvitraAd {
    private EvvitraRewardVideoListener listener;

    public EvvitraRewardedVideoAd(Context context, EvvitraSlotConfig config) {
        super(context, config);
    }

    public void setEvvitraRewardVideoListener(EvvitraRewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(double ecpm) {
        listener.onAdLoadSuccess(ecpm);
        listener.onAdRenderSuccess();
    }

    @Override
    protected void onLoadFailure(EvvitraAdError error) {
        listener.onAdLoadFailure(error);
    }

    public void showAd(Activity activity) {
        if (activity == null || !isAdValid()) {
            listener.onAdShowFailure(new EvvitraAdError(-1, "ad not valid"));
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] view = new View[1];
        view[0] = placeholder("reward video", listener::onAdClick, () -> {
            content.removeView(view[0]);
            listener.onVideoCompleted();
            listener.onAdReward();
            listener.onAdClose();
        });
        content.addView(view[0]);
        listener.onAdExposure();
        listener.onVideoStart();
    }
}
