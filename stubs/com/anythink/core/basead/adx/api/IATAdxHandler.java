// Stand-in for the TopOn (AnyThink) SDK's IATAdxHandler.
package com.anythink.core.basead.adx.api;

import java.util.Map;

public interface IATAdxHandler {
    enum LOSS_REASON {
        LOSS_TO_NORMAL
    }

    void notifyWin(Map<String, Object> info);

    void notifyLose(LOSS_REASON reason, double winPrice, Map<String, Object> info);
}
