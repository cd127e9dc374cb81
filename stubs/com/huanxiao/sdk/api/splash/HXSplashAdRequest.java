// Stand-in for the Huanxiao (HX) SDK's HXSplashAdRequest: the slot a load asks for, made by its Builder.
package com.huanxiao.sdk.api.splash;

public class HXSplashAdRequest {
    private String slotId;

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final HXSplashAdRequest request = new HXSplashAdRequest();

        public Builder setSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder setMute(boolean mute) {
            return this;
        }

        public HXSplashAdRequest build() {
            return request;
        }
    }
}
