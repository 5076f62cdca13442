// Stand-in for the install SDK's handler: it hands the device-id code the provider of the raw ids
// the app gives out (none by default).
package com.bytedance.bdinstall;

import cui.DeviceIdProvider;

public class OooOOO {
    private final DeviceIdProvider provider;

    public OooOOO() {
        this(null);
    }

    public OooOOO(DeviceIdProvider provider) {
        this.provider = provider;
    }

    public DeviceIdProvider OooO0oO() {
        return provider;
    }
}
