// Stand-in for the mediation ad SDK: per-network slot options; the stand-in takes them and uses none.
package com.bytedance.msdk.api.v2.slot;

public class GMAdOptionUtil {

    public static GMAdOptionUtil getGMAdSlotBaiduOption() {
        return new GMAdOptionUtil();
    }

    public static GMAdOptionUtil getGMAdSlotGDTOption() {
        return new GMAdOptionUtil();
    }

    public GMAdOptionUtil build() {
        return this;
    }
}
