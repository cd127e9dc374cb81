/*
 * Receives video-check reward callbacks carrying a reward JSON string and does nothing with them.
 */
package unnamed;

import com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener;

public final class FlVideoCheckListener implements AdViewVideoCheckListener {
    @Override // com.fl.saas.adx.base.interfaces.AdViewVideoCheckListener
    public void onVideoCheckReward(String rewardJson) {
    }
}
