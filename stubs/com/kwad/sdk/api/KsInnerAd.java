// Stand-in for the KS SDK's KsInnerAd, an ad shown inside a reward video (the stand-in shows none).
package com.kwad.sdk.api;

public interface KsInnerAd {
    int getType();

    interface KsInnerAdInteractionListener {
        void onAdShow(KsInnerAd ad);

        void onAdClicked(KsInnerAd ad);
    }
}
