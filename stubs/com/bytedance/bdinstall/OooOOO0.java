// Stand-in for the install SDK's install info: the device and install ids of a registration.
package com.bytedance.bdinstall;

public final class OooOOO0 {
    private final String deviceId;
    private final String installId;

    public OooOOO0(String deviceId, String installId) {
        this.deviceId = deviceId;
        this.installId = installId;
    }

    public String OooO0OO() {
        return deviceId;
    }

    public String OooO0o0() {
        return installId;
    }
}
