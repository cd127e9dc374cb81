// Stand-in for the CSJ GroMore SDK's MediationFullScreenManager of a full-screen video: its best and all bidding eCPMs.
package com.bytedance.sdk.openadsdk.mediation.manager;

import java.util.Collections;
import java.util.List;

public class MediationFullScreenManager {
    private final MediationAdEcpmInfo best;

    public MediationFullScreenManager(MediationAdEcpmInfo best) {
        this.best = best;
    }

    public MediationAdEcpmInfo getBestEcpm() {
        return best;
    }

    public List<MediationAdEcpmInfo> getMultiBiddingEcpm() {
        return Collections.singletonList(best);
    }
}
