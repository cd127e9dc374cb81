// Stand-in for the TopOn (AnyThink) SDK's ATShowConfig.
package com.anythink.core.api;

public class ATShowConfig {
    public static class Builder {
        /**
         * The scenario id is ignored in this stub, whereas the SDK keeps it for the show call.
         */
        public Builder scenarioId(String scenarioId) {
            return this;
        }

        public Builder showCustomExt(String showCustomExt) {
            return this;
        }

        public ATShowConfig build() {
            return new ATShowConfig();
        }
    }
}
