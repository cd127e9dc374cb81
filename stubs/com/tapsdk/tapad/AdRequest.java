// Stand-in for the TapTap (TapAd) SDK's AdRequest: the space a load asks for, made by its Builder.
package com.tapsdk.tapad;

public class AdRequest {
    private long spaceId;

    public long getSpaceId() {
        return spaceId;
    }

    public static class Builder {
        private final AdRequest request = new AdRequest();

        public Builder withSpaceId(long spaceId) {
            request.spaceId = spaceId;
            return this;
        }

        public Builder withExpressViewAcceptedSize(int width, int height) {
            return this;
        }

        public Builder withExtra1(String extra) {
            return this;
        }

        public Builder withUserId(String userId) {
            return this;
        }

        public AdRequest build() {
            return request;
        }
    }
}
