// Stand-in for the FunLink SDK's AdViewVideoCheckListener.
package com.fl.saas.adx.base.interfaces;

public interface AdViewVideoCheckListener {
    void onVideoCheckReward(String rewardJson);
}
