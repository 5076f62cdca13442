/*
 * A plain holder filled by setCodeId, setPlatform and setAdType, then setContent with everything
 * else, and read through its public fields.
 */
package cui;

import java.util.List;

/**
 * One native ad as a record the app draws: slot, platform and type, its texts, images and the
 * SDK's ad object.
 */
public class NativeAdData {

    public String codeId;
    public int platform;
    public int adType;
    public String title;
    public String desc;
    public String source;
    public String iconUrl;
    public List<String> imageUrls;
    public String buttonText;
    public String reason;
    public int interactionType;
    /**
     * Kept as Object, so whoever reads it casts it to the SDK type it expects.
     */
    public Object ad;

    public void setCodeId(String codeId) {
        this.codeId = codeId;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public void setContent(String title, String desc, String source, String iconUrl, List<String> imageUrls,
                           String buttonText, String reason, int interactionType, Object ad) {
        this.title = title;
        this.desc = desc;
        this.source = source;
        this.iconUrl = iconUrl;
        // The list is stored as given, not copied, so later changes to it show here.
        this.imageUrls = imageUrls;
        this.buttonText = buttonText;
        this.reason = reason;
        this.interactionType = interactionType;
        this.ad = ad;
    }
}
