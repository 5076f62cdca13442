/*
 * Resolves device identifiers for the enclosing y0 type: an open UDID, device ID(s), slot IDs, an
 * SSO ID and a client UDID. Each getter first returns its volatile cache when that holds a usable
 * value. Otherwise it reads the value from Settings, SharedPreferences or s1 with the handler's
 * provider, passes it through idStore or backupStore, appends idSuffix and stores the result in
 * the cache. Most getters print the stack trace and return null on an exception; getClientUdid
 * returns "" instead.
 */
package ms.bz.bd.c;

import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.bdinstall.IdValidator;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.UUID;

import org.json.JSONArray;

/**
 * 设备ID管理类
 * 负责获取和管理各类设备唯一标识符
 */
public final class a1 extends y0 {
    /**
     * 缓存的设备ID
     */
    private volatile String cachedDeviceId;
    private volatile JSONArray cachedSlotIds;
    /**
     * 缓存的SSO ID
     */
    private volatile String cachedSsoId;
    /**
     * 缓存的设备ID列表
     */
    private volatile String[] cachedDeviceIds;
    /**
     * 获取OpenUDID，如果不存在则自动生成
     *
     * @return 返回OpenUDID字符串值
     */
    public String getOpenUdid(boolean flag) {
        String id;
        // Only a non-empty cached value short-circuits, so a null or empty result is computed
        // again on every call.
        if (!TextUtils.isEmpty(cachedOpenUdid)) {
            return cachedOpenUdid;
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        SharedPreferences preferences = n1.getPreferences(context);
        String openUdid = preferences.getString("openudid", null);
        try {
            // When the Android ID is unusable, a stored or newly generated open UDID is used.
            // Otherwise idStore reconciles the Android ID with any stored value.
            if (!IdValidator.isValid(androidId) || "9774d56d682e549c".equals(androidId)) {
                if (!IdValidator.isValid(openUdid)) {
                    SecureRandom random = new SecureRandom();
                    // An 80-bit random value is printed in hex, up to 20 characters. Shorter
                    // results are left-padded with 'F' to 13 characters; for example "abc" has i =
                    // 10 and becomes "FFFFFFFFFFabc".
                    openUdid = new BigInteger(80, random).toString(16);
                    if (openUdid.charAt(0) == '-') {
                        openUdid = openUdid.substring(1);
                    }
                    int i = 13 - openUdid.length();
                    if (i > 0) {
                        StringBuilder sb = new StringBuilder();
                        while (i > 0) {
                            sb.append('F');
                            i--;
                        }
                        sb.append(openUdid);
                        openUdid = sb.toString();
                    }
                    // When flag is set, backupStore may replace the generated value; its result is
                    // used only if IdValidator accepts it. The chosen value is then persisted
                    // under "openudid".
                    if (flag) {
                        String encoded = null;
                        if (backupStore != null) {
                            encoded = backupStore.keepOpenUdid(null, openUdid);
                        }
                        if (IdValidator.isValid(encoded)) {
                            openUdid = encoded;
                        }
                    }
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("openudid", openUdid);
                    editor.apply();
                } else if (backupStore != null) {
                    // An existing stored value is passed to backupStore here, and the return value
                    // is ignored.
                    backupStore.keepOpenUdid(openUdid, null);
                }
                id = openUdid;
            } else {
                id = IdValidator.isValid(openUdid) ? idStore.keepOpenUdid(androidId, openUdid) : idStore.keepOpenUdid(null, androidId);
            }
        } catch (Exception e) {
            // Any exception in the branches above falls back to the raw Android ID, which may
            // itself be null.
            id = androidId;
        }
        if (!TextUtils.isEmpty(id)) {
            id = id + idSuffix;
        }
        if (!TextUtils.isEmpty(id)) {
            cachedOpenUdid = id;
        }
        return id;
    }

    /**
     * 获取设备ID
     *
     * @return 返回设备ID字符串值
     */
    public String getDeviceId() {
        if (!TextUtils.isEmpty(cachedDeviceId)) {
            return cachedDeviceId;
        }
        try {
            String raw = s1.readDeviceId(context, handler.getDeviceIdProvider());
            String deviceId = idStore.keepDeviceId(null, raw);
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = deviceId + idSuffix;
            }
            // The cache is written even when deviceId is empty, but the emptiness check at the top
            // still forces a reread next time.
            cachedDeviceId = deviceId;
            return deviceId;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 获取设备ID列表
     *
     * @return 返回设备ID列表
     */
    public String[] getDeviceIds() {
        if (cachedDeviceIds != null && cachedDeviceIds.length > 0) {
            return cachedDeviceIds;
        }
        try {
            String[] raw = s1.readDeviceIds(context, handler.getDeviceIdProvider());
            String[] values = idStore.keepDeviceIds(null, raw);
            // A null result from idStore becomes an empty array. Because the top check requires
            // length > 0, an empty array is cached but read again on the next call.
            if (values == null) {
                values = new String[0];
            }
            for (int i = 0; i < values.length; i++) {
                values[i] = values[i] + idSuffix;
            }
            cachedDeviceIds = values;
            return values;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public JSONArray getSlotIds() {
        if (cachedSlotIds != null) {
            return cachedSlotIds;
        }
        try {
            // Slot IDs get no idSuffix, and only a non-null array stops later reads.
            cachedSlotIds = s1.readSlotIds(context, handler.getDeviceIdProvider());
            return cachedSlotIds;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * 获取SSO ID
     *
     * @return 返回SSO ID字符串值
     */
    public String getSsoId() {
        String s;
        if (!TextUtils.isEmpty(cachedSsoId)) {
            return cachedSsoId;
        }
        try {
            String readData = s1.readSsoId(context, handler.getDeviceIdProvider());
            String value = idStore.keepSsoId(null, readData);
            if (!TextUtils.isEmpty(value)) {
                s = value + idSuffix;
            } else {
                s = value;
            }
            cachedSsoId = s;
            return s;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String getClientUdid() {
        if (!TextUtils.isEmpty(cachedClientUdid)) {
            return cachedClientUdid;
        }
        try {
            SharedPreferences preferences = n1.getPreferences(context);
            String clientUdid = preferences.getString("clientudid", null);
            if (!IdValidator.isValid(clientUdid)) {
                // A new random UUID is generated only when the stored value fails validation.
                // backupStore may substitute its own value, and the chosen value is persisted
                // under "clientudid" before the suffix is added.
                clientUdid = UUID.randomUUID().toString();
                String encoded = null;
                if (backupStore != null) {
                    encoded = backupStore.keepClientUdid(null, clientUdid);
                }
                if (IdValidator.isValid(encoded)) {
                    clientUdid = encoded;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("clientudid", clientUdid);
                editor.apply();
            } else if (backupStore != null) {
                backupStore.keepClientUdid(clientUdid, null);
            }
            String result = clientUdid;
            if (!TextUtils.isEmpty(clientUdid)) {
                result = clientUdid + idSuffix;
            }
            cachedClientUdid = result;
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            // Unlike the other getters, a failure here yields "", not null.
            return "";
        }
    }
}
