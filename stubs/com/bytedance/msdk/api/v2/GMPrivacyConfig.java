// Stand-in for the mediation ad SDK: what the app lets the SDK use.
package com.bytedance.msdk.api.v2;

public interface GMPrivacyConfig {
    boolean isCanUseLocation();

    boolean isCanUseMacAddress();

    boolean isCanUseAndroidId();
}
