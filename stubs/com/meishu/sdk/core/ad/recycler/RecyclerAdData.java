// Stand-in for the Meishu (MeiShu) SDK's RecyclerAdData: one filled express feed ad; rendering makes its placeholder,
// which reports exposure when attached.
package com.meishu.sdk.core.ad.recycler;

import android.app.Activity;
import android.view.View;

import com.meishu.sdk.core.ad.MsAd;

public class RecyclerAdData extends MsAd {
    private FeedExpressAdInteractionListener interaction;

    RecyclerAdData(String pid, int price) {
        super(pid, price);
    }

    public boolean isNativeExpress() {
        return true;
    }

    public void setExpressAdInteractionListener(FeedExpressAdInteractionListener listener) {
        interaction = listener;
    }

    public void render(Activity activity) {
        makeView(activity, "feed", () -> interaction.onAdClicked(), () -> interaction.onAdClosed());
        whenAttached(() -> interaction.onAdExposure());
        MAIN.post(() -> interaction.onRenderSuccess());
    }

    public View getExpressView() {
        return view;
    }
}
