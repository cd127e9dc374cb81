package cn.evvitra.ad.inland.support;

import android.view.View;

import com.jiaads.advista.mob.view.BaseRewardVideoAdView;

public class RewardVideoClickAction extends ClickAction {
    public final BaseRewardVideoAdView rewardView;

    public RewardVideoClickAction(BaseRewardVideoAdView rewardVideoAdView) {
        this.rewardView = rewardVideoAdView;
    }

    @Override
    public final void performClick() {
        // The click is forwarded only when l0 is set; a null l0 makes this a no-op.
        View target = rewardView.l0;
        if (target != null) {
            target.performClick();
        }
    }
}
