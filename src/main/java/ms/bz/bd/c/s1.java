/*
 * Static helpers with no state of their own: each read passes the context straight to the
 * DeviceIdProvider it is given and returns that answer unchanged.
 */
package ms.bz.bd.c;

import android.content.Context;

import cui.DeviceIdProvider;

import org.json.JSONArray;

/**
 * Reads the raw device ids through the provider the app hands out; none without one.
 */
final class s1 {
    private s1() {
    }

    /** The device id. */
    static String readDeviceId(Context context, DeviceIdProvider provider) {
        return provider == null ? null : provider.getDeviceId(context);
    }

    /** The device ids, one a slot. */
    static String[] readDeviceIds(Context context, DeviceIdProvider provider) {
        return provider == null ? null : provider.getDeviceIds(context);
    }

    /** The ids of each SIM slot, as arrays of three. */
    static JSONArray readSlotIds(Context context, DeviceIdProvider provider) {
        JSONArray slots = new JSONArray();
        // The provider check sits in the loop condition, so with no provider the loop never runs
        // and an empty array comes back. With a provider, slots 0 and 1 each add an array of the
        // three provider answers in call order.
        for (int slot = 0; provider != null && slot < 2; slot++) {
            slots.put(new JSONArray().put(provider.OooO0OO(context, slot))
                    .put(provider.OooO0Oo(context, slot)).put(provider.OooO0o0(context, slot)));
        }
        return slots;
    }

    /** The SSO id. */
    static String readSsoId(Context context, DeviceIdProvider provider) {
        return provider == null ? null : provider.getSsoId(context);
    }
}
