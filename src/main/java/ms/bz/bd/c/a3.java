/*
 * DeviceIdProvider whose every method returns null, except getDeviceIds, which returns an empty
 * array.
 */
package ms.bz.bd.c;

import android.content.Context;

import cui.DeviceIdProvider;

public class a3 implements DeviceIdProvider {
    @Override
    public String OooO00o(Context context) {
        return null;
    }

    @Override
    public String getSsoId(Context context) {
        return null;
    }

    @Override
    public String OooO0OO(Context context, int slot) {
        return null;
    }

    @Override
    public String OooO0Oo(Context context, int slot) {
        return null;
    }

    @Override
    public String OooO0o0(Context context, int slot) {
        return null;
    }

    @Override
    public String getDeviceId(Context context) {
        return null;
    }

    /**
     * Returning a zero-length array gives callers an empty list instead of null.
     */
    @Override
    public String[] getDeviceIds(Context context) {
        return new String[0];
    }
}
