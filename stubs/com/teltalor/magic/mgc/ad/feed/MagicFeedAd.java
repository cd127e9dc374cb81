// Stand-in for the Magic SDK's MagicFeedAd: loads a feed ad by the shared rule; its view reports exposure when
// attached. Its constructor and load follow the SDK's interstitial (the app's feed loader is missing).
package com.teltalor.magic.mgc.ad.feed;

import android.content.Context;
import android.view.View;

import com.teltalor.magic.mgc.ad.MagicAd;

import java.util.Map;

public class MagicFeedAd extends MagicAd {
    public MagicFeedAd(Context context, String posId, int width, int height, Map<String, String> extras) {
        super(context, posId);
    }

    public void loadAd(MagicFeedAdListener listener) {
        request(() -> {
            makeView(context, "feed", () -> listener.onMgcFeedAdClick(this), () -> listener.onMgcFeedAdClose(this));
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    MAIN.post(() -> {
                        listener.onMgcFeedAdShow(MagicFeedAd.this);
                        listener.onMgcFeedAdDidExposure(MagicFeedAd.this);
                    });
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            listener.onMgcFeedAdLoaded(this);
        }, error -> listener.onMgcFeedAdError(this, error));
    }

    public View getAdView() {
        return view;
    }
}
