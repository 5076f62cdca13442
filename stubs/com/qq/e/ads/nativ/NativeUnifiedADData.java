// Stand-in for the Tencent ad SDK: the data of one native ad (the stand-in's placeholder: a one-image
// ad titled after its ad unit, not an app, whose icon and image are a framework picture on the device).
package com.qq.e.ads.nativ;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedADData {

    /** The pattern of an ad with one image and two texts. */
    public static final int PATTERN_ONE_IMAGE = 4;

    /** A picture on the device itself: nothing is fetched. */
    public static final String IMAGE = "android.resource://android/drawable/ic_menu_gallery";

    private final String title;

    NativeUnifiedADData(String title) {
        this.title = title;
    }

    public int getAdPatternType() {
        return PATTERN_ONE_IMAGE;
    }

    public String getTitle() {
        return title;
    }

    public String getDesc() {
        return "";
    }

    public boolean isAppAd() {
        return false;
    }

    public String getCTAText() {
        return "";
    }

    public String getIconUrl() {
        return IMAGE;
    }

    public String getImgUrl() {
        return IMAGE;
    }

    public List<String> getImgList() {
        return new ArrayList<>();
    }
}
