// Stand-in for the Huanxiao (HX) SDK's HXRewardVideoAdRequest: the slot a load asks for, made by its Builder.
package com.huanxiao.sdk.api.rewardvideo;

public class HXRewardVideoAdRequest {
    private String slotId;

    public String getSlotId() {
        return slotId;
    }

    public static class Builder {
        private final HXRewardVideoAdRequest request = new HXRewardVideoAdRequest();

        public Builder setSlotId(String slotId) {
            request.slotId = slotId;
            return this;
        }

        public Builder setMute(boolean mute) {
            return this;
        }

        public HXRewardVideoAdRequest build() {
            return request;
        }
    }
}
