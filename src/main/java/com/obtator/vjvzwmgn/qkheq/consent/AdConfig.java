/*
 * Eager singleton whose two queries ask AdPolicy on every call and cache nothing, so a change in
 * the policy is seen at once.
 */
package com.obtator.vjvzwmgn.qkheq.consent;

import cui.AdPolicy;

/**
 * The app's ad switches, from the app's config (AdPolicy): whether ads show, and whether all ad
 * slots are disabled.
 */
public class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public boolean isShowAd() {
        return AdPolicy.isAdEnabled();
    }

    public boolean isDisableAll() {
        return AdPolicy.isAdBlocked();
    }
}
