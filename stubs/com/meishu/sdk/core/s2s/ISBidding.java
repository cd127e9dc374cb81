// Stand-in for the Meishu (MeiShu) SDK's ISBidding: the win/loss notices of a filled ad.
package com.meishu.sdk.core.s2s;

import java.util.Map;

public interface ISBidding {
    void sendWinNotification(Map<String, Object> info);

    void sendLossNotification(Map<String, Object> info);
}
