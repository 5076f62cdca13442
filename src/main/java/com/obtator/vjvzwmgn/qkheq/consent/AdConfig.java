package com.obtator.vjvzwmgn.qkheq.consent;

/**
 * The app's ad switches: whether ads show (on unless the app's config turns them off) and whether
 * all ad slots are disabled (off unless turned on).
 */
public class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    private volatile boolean showAd = true;
    private volatile boolean disableAll;

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isShowAd() {
        return showAd;
    }

    public void setShowAd(boolean showAd) {
        this.showAd = showAd;
    }

    public boolean isDisableAll() {
        return disableAll;
    }

    public void setDisableAll(boolean disableAll) {
        this.disableAll = disableAll;
    }
}
