// Stand-in for the dydroid ad SDK's VideoConfig: video play options, kept but not used.
package com.dydroid.ads.c;

public class VideoConfig {
    public static class Builder {
        public Builder setVideoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            return this;
        }

        public Builder setAutoPlayMuted(boolean muted) {
            return this;
        }

        public VideoConfig build() {
            return new VideoConfig();
        }
    }
}
