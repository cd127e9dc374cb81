// Stand-in for the JuTui (JUT) SDK's JuTuiAdSlot: the slot a load asks for, made by its Builder.
package com.jutui.ads.core;

public class JuTuiAdSlot {
    private String slotId;
    private int maxAdNum = 1;

    public String getSlotId() {
        return slotId;
    }

    public int getMaxAdNum() {
        return maxAdNum;
    }

    public static class Builder {
        private final JuTuiAdSlot slot = new JuTuiAdSlot();

        public Builder setSlotId(String slotId) {
            slot.slotId = slotId;
            return this;
        }

        public Builder setAdType(int adType) {
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setMuted(boolean muted) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setMaxAdNum(int maxAdNum) {
            slot.maxAdNum = maxAdNum;
            return this;
        }

        public JuTuiAdSlot build() {
            return slot;
        }
    }
}
