// Stand-in for the Adsgreat ad SDK: a received native ad (the stand-in's placeholder, titled after its slot,
// whose icon and image are a framework picture on the device).
package com.adsgreat.base.core;

public class AdvanceNative extends AGNative {

    /** A picture on the device itself: nothing is fetched. */
    public static final String IMAGE = "android.resource://android/drawable/ic_menu_gallery";

    private final String slotId;

    AdvanceNative(String slotId) {
        super("");
        this.slotId = slotId;
    }

    public String getTitle() {
        return "Ad " + slotId;
    }

    public String getDesc() {
        return "";
    }

    public String getIconUrl() {
        return IMAGE;
    }

    public String getImageUrl() {
        return IMAGE;
    }

    public String getButtonStr() {
        return "Open";
    }
}
