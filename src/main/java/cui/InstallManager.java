/*
 * Makes a device id and an install id once, keeps them in Prefs, and on each start reads them back
 * into installInfo and calls every registered listener. start() posts this work to the main
 * looper, so listeners run on the main thread and must be added before the posted work runs to
 * hear it. setEnv only keeps the env and init does nothing, so neither takes part in making the
 * ids.
 */
package cui;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.bdinstall.InstallInfo;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Registers the device with the install SDK: on the first start it makes the device and install ids
 * (on this machine, with no network) and keeps them in the app's preferences; each start reads them
 * back, keeps them as the install info and tells the listeners.
 */
public final class InstallManager {
    /**
     * A copy-on-write list, so adding during start's loop is allowed; a listener added twice is
     * called twice.
     */
    private static final List<DeviceRegisterListener> listeners = new CopyOnWriteArrayList<>();
    private static volatile InstallEnv env;
    private static volatile InstallInfo installInfo;

    private InstallManager() {
    }

    public static void addDeviceRegisterListener(DeviceRegisterListener listener) {
        listeners.add(listener);
    }

    /** Nothing in the config is needed to make the ids here. */
    public static void init(InstallConfig installConfig) {
    }

    public static void setEnv(InstallEnv installEnv) {
        env = installEnv;
    }

    public static InstallInfo getInstallInfo() {
        return installInfo;
    }

    /** Registers on the main looper, once; the listeners hear the ids. */
    public static void start() {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Once installInfo is set, later starts return here, so a listener added after the
            // first run is never called by start.
            if (installInfo != null) {
                return;
            }
            String deviceId = Prefs.get("install_device_id", "");
            String installId = Prefs.get("install_id", "");
            // If either id is missing, both are made anew, so a lone stored id is replaced.
            if (deviceId.isEmpty() || installId.isEmpty()) {
                // Masking with Long.MAX_VALUE clears the sign bit, so the id is never negative:
                // the bits 0x8000000000000001 give 1.
                deviceId = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
                installId = Long.toString(UUID.randomUUID().getMostSignificantBits() & Long.MAX_VALUE);
                Prefs.put("install_device_id", deviceId);
                Prefs.put("install_id", installId);
            }
            installInfo = new InstallInfo(deviceId, installId);
            for (DeviceRegisterListener listener : listeners) {
                listener.onDeviceRegistered(deviceId, installId, null);
            }
        });
    }
}
