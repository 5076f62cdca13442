package ms.bz.bd.c;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.bytedance.bdinstall.OooO00o;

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
    private volatile String OooO;
    private volatile JSONArray OooOO0o;
    /**
     * 缓存的SSO ID
     */
    private volatile String OooOO0O;
    /**
     * 缓存的设备ID列表
     */
    private volatile String[] OooOO0;
    /**
     * 获取OpenUDID，如果不存在则自动生成
     *
     * @return 返回OpenUDID字符串值
     */
    public String a(boolean flag) {
        String id;
        if (!TextUtils.isEmpty(super.OooO0o0)) {
            return super.OooO0o0;
        }
        Context context = super.OooO00o_2;
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        SharedPreferences preferences_openudid = n1.OooO00o(super.OooO00o_2);
        String openUdid = preferences_openudid.getString("openudid", null);
        try {
            if (!OooO00o.OooOO0(androidId) || "9774d56d682e549c".equals(androidId)) {
                if (!OooO00o.OooOO0(openUdid)) {
                    SecureRandom random = new SecureRandom();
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
                    if (flag) {
                        String encoded = null;
                        if (super.OooO0Oo != null) {
                            encoded = super.OooO0Oo.OooO0oo(null, openUdid);
                        }
                        if (OooO00o.OooOO0(encoded)) {
                            openUdid = encoded;
                        }
                    }
                    SharedPreferences.Editor editor = preferences_openudid.edit();
                    editor.putString("openudid", openUdid);
                    editor.apply();
                } else if (super.OooO0Oo != null) {
                    super.OooO0Oo.OooO0oo(openUdid, null);
                }
                id = openUdid;
            } else {
                String value = OooO00o.OooOO0(openUdid) ? super.OooO0OO.OooO0oo(androidId, openUdid) : super.OooO0OO.OooO0oo(null, androidId);
                id = value;
            }
        } catch (Exception e) {
            id = androidId;
        }
        if (!TextUtils.isEmpty(id)) {
            id = id + super.OooO0oo;
        }
        if (!TextUtils.isEmpty(id)) {
            super.OooO0o0 = id;
        }
        return id;
    }

    /**
     * 获取设备ID
     *
     * @return 返回设备ID字符串值
     */
    public String OooO0OO() {
        String deviceId;
        if (!TextUtils.isEmpty(OooO)) {
            return OooO;
        }
        try {
            String raw = s1.OooO0o0(super.OooO00o_2, super.OooO0O0.OooO0oO());
            deviceId = super.OooO0OO.OooO(null, raw);
            if (!TextUtils.isEmpty(deviceId)) {
                deviceId = deviceId + super.OooO0oo;
            }
            OooO = deviceId;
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
    public String[] OooO0Oo() {
        if (OooOO0 != null && OooOO0.length > 0) {
            return OooOO0;
        }
        try {
            String[] raw = s1.OooO0o(super.OooO00o_2, super.OooO0O0.OooO0oO());
            String[] values = super.OooO0OO.OooO0Oo(null, raw);
            if (values == null) {
                values = new String[0];
            }
            for (int i = 0; i < values.length; i++) {
                values[i] = values[i] + super.OooO0oo;
            }
            OooOO0 = values;
            return values;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public JSONArray OooO0o() {
        if (OooOO0o != null) {
            return OooOO0o;
        }
        try {
            OooOO0o = s1.OooO0Oo(super.OooO00o_2, super.OooO0O0.OooO0oO());
            return OooOO0o;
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
    public String OooO0o0() {
        String s;
        if (!TextUtils.isEmpty(OooOO0O)) {
            return OooOO0O;
        }
        try {
            String readData = s1.OooO0O0(super.OooO00o_2, super.OooO0O0.OooO0oO());
            String value = super.OooO0OO.OooOO0(null, readData);
            if (!TextUtils.isEmpty(value)) {
                s = value + super.OooO0oo;
            } else {
                s = value;
            }
            OooOO0O = s;
            return s;
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public String b() {
        String result;
        if (!TextUtils.isEmpty(super.OooO0o)) {
            return super.OooO0o;
        }
        try {
            SharedPreferences preferences = n1.OooO00o(super.OooO00o_2);
            String clientUdid = preferences.getString("clientudid", null);
            if (!OooO00o.OooOO0(clientUdid)) {
                clientUdid = UUID.randomUUID().toString();
                String encoded = null;
                if (super.OooO0Oo != null) {
                    encoded = super.OooO0Oo.OooO0o0(null, clientUdid);
                }
                if (OooO00o.OooOO0(encoded)) {
                    clientUdid = encoded;
                }
                SharedPreferences.Editor editor = preferences.edit();
                editor.putString("clientudid", clientUdid);
                editor.apply();
            } else if (super.OooO0Oo != null) {
                super.OooO0Oo.OooO0o0(clientUdid, null);
            }
            result = clientUdid;
            if (!TextUtils.isEmpty(clientUdid)) {
                result = clientUdid + super.OooO0oo;
            }
            super.OooO0o = result;
            return result;
        } catch (Exception ex) {
            ex.printStackTrace();
            return "";
        }
    }
}
