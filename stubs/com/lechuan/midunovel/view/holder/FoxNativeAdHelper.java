// Stand-in for the Fox ad SDK: hands out its native splash and info ad holders.
package com.lechuan.midunovel.view.holder;

public final class FoxNativeAdHelper {

    private FoxNativeAdHelper() {
    }

    public static FoxNativeSplashHolder getNativeSplashHolder() {
        return new FoxNativeSplashHolder();
    }

    public static FoxNativeInfoHolder getNativeInfoHolder() {
        return new FoxNativeInfoHolder();
    }
}
