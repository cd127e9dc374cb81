// Stand-in for the CSJ GroMore SDK's TTDrawFeedAd: a draw ad, a template (express) feed ad in the draw format.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context) {
        super(context, "draw", true);
    }
}
