// Stand-in for the mediation ad SDK: a native ad request (ad count and image size).
package com.bytedance.msdk.api.v2.slot;

public class GMAdSlotNative {

    public final int adCount;
    public final int width;
    public final int height;

    GMAdSlotNative(Builder builder) {
        adCount = builder.adCount;
        width = builder.width;
        height = builder.height;
    }

    public static class Builder {
        private int adCount = 1;
        private int width;
        private int height;

        /**
         * This stub ignores the Baidu and GDT options, unlike the real SDK, which passes them to
         * those networks.
         */
        public Builder setGMAdSlotBaiduOption(GMAdOptionUtil option) {
            return this;
        }

        public Builder setGMAdSlotGDTOption(GMAdOptionUtil option) {
            return this;
        }

        public Builder setImageAdSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            this.adCount = adCount;
            return this;
        }

        public GMAdSlotNative build() {
            return new GMAdSlotNative(this);
        }
    }
}
