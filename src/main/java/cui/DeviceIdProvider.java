/*
 * The interface the device-id code calls to obtain identifiers. The methods taking an int receive
 * a SIM slot index, and getDeviceIds returns several ids at once.
 */
package cui;

import android.content.Context;

/**
 * Gives the device's sensitive ids to the device-id code, each slot of a dual-SIM device apart;
 * the app chooses which it hands out.
 */
public interface DeviceIdProvider {
    String OooO00o(Context context);

    String getSsoId(Context context);

    String OooO0OO(Context context, int slot);

    String OooO0Oo(Context context, int slot);

    String OooO0o0(Context context, int slot);

    String getDeviceId(Context context);

    String[] getDeviceIds(Context context);
}
