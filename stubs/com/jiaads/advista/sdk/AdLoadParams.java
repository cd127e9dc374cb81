// Stand-in for the JiaTou (AdVista) SDK's AdLoadParams.
package com.jiaads.advista.sdk;

public class AdLoadParams {
    private final String sposId;

    private AdLoadParams(String sposId) {
        this.sposId = sposId;
    }

    public String getSposId() {
        return sposId;
    }

    public static class Builder {
        private String sposId;

        public Builder setSposId(String sposId) {
            this.sposId = sposId;
            return this;
        }

        public Builder setMute(boolean mute) {
            return this;
        }

        public Builder setShakeButton(boolean shakeButton) {
            return this;
        }

        public Builder setLoadTimeOut(int loadTimeOut) {
            return this;
        }

        public Builder setUserId(String userId) {
            return this;
        }

        public Builder setExtraInfo(String extraInfo) {
            return this;
        }

        public AdLoadParams build() {
            return new AdLoadParams(sposId);
        }
    }
}
