// Stand-in for the Huanxiao (HX) SDK's HXInterstitialAdRequest: the slot a load asks for, made by its Builder.
package com.huanxiao.sdk.api.interstitial;

public class HXInterstitialAdRequest {
    private String slotId;

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final HXInterstitialAdRequest request = new HXInterstitialAdRequest();

        public Builder setSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder setMute(boolean mute) {
            return this;
        }

        public HXInterstitialAdRequest build() {
            return request;
        }
    }
}
