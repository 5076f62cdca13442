/*
 * Each n1 instance wraps one private preferences file named by its caller, while getPreferences
 * opens the fixed file "device_ids" without an instance. Every keep method runs the same choice
 * through keep under its own key. keepDeviceIds stores its list as JSON text under a single key.
 */
package ms.bz.bd.c;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.JSONArray;

/**
 * Where the device ids are kept: the preferences file of a1, and id stores over a preferences
 * file of their own. A store keeps the current id it is given, else gives back the one it keeps,
 * else keeps and gives back the candidate.
 */
public final class n1 {
    private final SharedPreferences preferences;

    public n1(Context context, String name) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("device_ids", Context.MODE_PRIVATE);
    }

    private String keep(String key, String current, String candidate) {
        String kept = preferences.getString(key, null);
        // Priority is current, then the stored value, then candidate. For example, current null,
        // stored "x" and candidate "y" gives "x" and writes nothing.
        String value = current != null ? current : kept != null ? kept : candidate;
        // The value is written only when it differs from the stored one, so a null result or an
        // unchanged id never causes a write; apply saves asynchronously.
        if (value != null && !value.equals(kept)) {
            preferences.edit().putString(key, value).apply();
        }
        return value;
    }

    /** The OpenUDID. */
    public String keepOpenUdid(String current, String candidate) {
        return keep("openudid", current, candidate);
    }

    /** The client UDID. */
    public String keepClientUdid(String current, String candidate) {
        return keep("clientudid", current, candidate);
    }

    /** The device id. */
    public String keepDeviceId(String current, String candidate) {
        return keep("device_id", current, candidate);
    }

    /** The SSO id. */
    public String keepSsoId(String current, String candidate) {
        return keep("sso_id", current, candidate);
    }

    /** The device id list. */
    public String[] keepDeviceIds(String[] current, String[] candidate) {
        // Both arrays become JSON text first, so the same current-stored-candidate choice applies
        // to the whole list as one string.
        String kept = keep("device_id_list", toJson(current), toJson(candidate));
        if (kept == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(kept);
            String[] values = new String[array.length()];
            for (int i = 0; i < values.length; i++) {
                values[i] = array.getString(i);
            }
            return values;
        } catch (org.json.JSONException e) {
            // Stored text that does not parse as a JSON array gives null.
            return null;
        }
    }

    private static String toJson(String[] values) {
        // A null array stays null so keep can fall through to the next source; otherwise {"a","b"}
        // becomes the text ["a","b"].
        return values == null ? null : new JSONArray(java.util.Arrays.asList(values)).toString();
    }
}
