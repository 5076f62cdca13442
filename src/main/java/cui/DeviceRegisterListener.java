/*
 * A callback for device registration: the first ids, then the old and new ids when they change.
 */
package cui;

public interface DeviceRegisterListener {
    void onDeviceRegistered(String deviceId, String installId, String extra);

    void onIdChanged(boolean changed, String oldDeviceId, String deviceId, String oldInstallId,
            String installId, String oldExtra, String newExtra);
}
