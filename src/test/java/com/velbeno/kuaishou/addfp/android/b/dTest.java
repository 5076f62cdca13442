/*
 * Writes a known ANDROID_ID into secure settings, then asserts what each getter of d returns with
 * a true or false flag, compared with Build fields, that setting, or an empty string.
 */
package com.velbeno.kuaishou.addfp.android.b;

import static org.junit.Assert.assertEquals;

import android.os.Build;
import android.provider.Settings;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class dTest {

    @Test
    public void fingerprintValuesFromTheDeviceInfo() {
        // Written first so that the getAndroidId(true) check has a known value to match.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                Settings.Secure.ANDROID_ID, "android-id");
        assertEquals(Build.MODEL, d.getModel(true));
        assertEquals("android-id", d.getAndroidId(true));
        assertEquals(Build.MANUFACTURER, d.getManufacturer(true));
        assertEquals("", d.getOaid(true));
        assertEquals("", d.getIccId(true));
        // Even with the setting stored, the false-flag call is expected to return an empty string.
        assertEquals("", d.getAndroidId(false));
    }
}
