// Stand-in support for the TapTap (TapAd) SDK: what its filled ads share (price, validity, the placeholder and its
// colour). Not a class of the real SDK.
package com.tapsdk.tapad;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import standin.AdNetworkRule;

public abstract class TapAd {
    static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final String NETWORK = "TapTap";
    private static final int COLOR = 0xFF00ACC1;
    private final long price;
    View view;
    private boolean valid = true;

    TapAd(long price) {
        this.price = price;
    }

    /** Makes the placeholder with a close control. */
    View makeView(Context context, String format, Runnable onClick, Runnable onClose) {
        view = AdNetworkRule.placeholder(context, NETWORK, COLOR, format, onClick, () -> {
            removeView();
            onClose.run();
        });
        return view;
    }

    /** Puts the ad's view over the activity's content. */
    void cover(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(view,
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeView() {
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public boolean isValid() {
        return valid;
    }

    public long getPrice() {
        return price;
    }

    public void dispose() {
        removeView();
        valid = false;
    }
}
