// Stand-in for the AdGain SDK's AdRequest.
package com.adgain.sdk.api;

import java.util.Map;

public class AdRequest {
    private final String codeId;

    private AdRequest(String codeId) {
        this.codeId = codeId;
    }

    public String getCodeId() {
        return codeId;
    }

    public static class Builder {
        private String codeId;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setWidth(int width) {
            return this;
        }

        public Builder setHeight(int height) {
            return this;
        }

        public Builder setExtOption(Map<String, Object> extOption) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest(codeId);
        }
    }
}
