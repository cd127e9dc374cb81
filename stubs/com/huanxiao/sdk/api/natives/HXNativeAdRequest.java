// Stand-in for the Huanxiao (HX) SDK's HXNativeAdRequest: the slot a feed load asks for, made by its Builder.
package com.huanxiao.sdk.api.natives;

public class HXNativeAdRequest {
    private String slotId;

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final HXNativeAdRequest request = new HXNativeAdRequest();

        public Builder setSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder setWidthInPx(int width) {
            return this;
        }

        public Builder setHeightInPx(int height) {
            return this;
        }

        public Builder setMute(boolean mute) {
            return this;
        }

        public HXNativeAdRequest build() {
            return request;
        }
    }
}
