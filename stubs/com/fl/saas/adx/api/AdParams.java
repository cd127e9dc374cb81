// Stand-in for the FunLink SDK's AdParams.
package com.fl.saas.adx.api;

public class AdParams {
    private final String key;

    private AdParams(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public static class Builder {
        private final String key;

        public Builder(String key) {
            this.key = key;
        }

        public Builder setExpressWidth(int width) {
            return this;
        }

        public AdParams build() {
            return new AdParams(key);
        }
    }
}
