/*
 * Subclass that renames NativeAdData setters: two of them forward to setCodeId and setAdType, and
 * patternType is a plain public field.
 */
package common;

import cui.NativeAdData;

/**
 * The native ad record under its other name: ad unit id is the code id, render type the ad type;
 * it adds the image pattern.
 */
public class AdItemData extends NativeAdData {

    public int patternType;

    public void setAdUnitId(String adUnitId) {
        setCodeId(adUnitId);
    }

    public void setRenderType(int renderType) {
        setAdType(renderType);
    }

    public void setPatternType(int patternType) {
        this.patternType = patternType;
    }
}
