// Stand-in for the install SDK's install info: the device and install ids of a registration.
package com.bytedance.bdinstall;

public final class InstallInfo {
    private final String deviceId;
    private final String installId;

    public InstallInfo(String deviceId, String installId) {
        this.deviceId = deviceId;
        this.installId = installId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getInstallId() {
        return installId;
    }
}
