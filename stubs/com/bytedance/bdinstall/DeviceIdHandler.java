// Stand-in for the install SDK's handler: it hands the device-id code the provider of the raw ids
// the app gives out (none by default).
package com.bytedance.bdinstall;

import cui.DeviceIdProvider;

public class DeviceIdHandler {
    private final DeviceIdProvider provider;

    public DeviceIdHandler() {
        this(null);
    }

    public DeviceIdHandler(DeviceIdProvider provider) {
        this.provider = provider;
    }

    public DeviceIdProvider getDeviceIdProvider() {
        return provider;
    }
}
