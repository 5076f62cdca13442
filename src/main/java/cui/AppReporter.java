/*
 * A reporter interface that receives events, plus the device and install ids to tag them with.
 */
package cui;

/**
 * Reports an app's analytics events; the app hands one in through ReporterRegistry.
 */
public interface AppReporter {
    void report(String event);

    void setDeviceId(String deviceId);

    void setInstallId(String installId);
}
