/*
 * Robolectric tests for a1, which hands out device ids. A helper sets its fields directly: the
 * application context, a DeviceIdHandler around an a3 provider, two n1 stores and the suffix "#s".
 * The tests then check that every id comes back with the suffix appended exactly once and is
 * cached per instance. Ids subclasses a3 to return fixed ids and count reads, so a cache hit shows
 * as an unchanged count; the plain a3 gives no ids.
 */
package ms.bz.bd.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import com.bytedance.bdinstall.DeviceIdHandler;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class a1Test {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A provider with ids, counting how often the device is read. */
    static class Ids extends a3 {
        /**
         * Shared by all three overrides, so it counts every read of the provider.
         */
        int reads;

        @Override
        public String getDeviceId(Context context) {
            reads++;
            return "imei-1";
        }

        @Override
        public String[] getDeviceIds(Context context) {
            reads++;
            return new String[] {"imei-1", "imei-2"};
        }

        @Override
        public String getSsoId(Context context) {
            reads++;
            return "sso";
        }
    }

    /**
     * All of these fields are set before any getter runs; the tests never call a getter on a bare
     * a1.
     */
    private a1 ids(Ids provider) {
        a1 ids = new a1();
        ids.context = app;
        ids.handler = new DeviceIdHandler(provider);
        ids.idStore = new n1(app, "store");
        ids.backupStore = new n1(app, "backup");
        ids.idSuffix = "#s";
        return ids;
    }

    @Test
    public void generatedIdsAreKeptSuffixedAndCached() {
        a1 ids = ids(new Ids());
        String openUdid = ids.getOpenUdid(false);
        // The id itself is the assertion message, so a failure prints it: at least 13 hex digits
        // followed by the suffix.
        assertTrue(openUdid, openUdid.matches("[0-9a-fA-F]{13,}#s"));
        // The kept value lacks the suffix, which a1 appends when it hands the id out.
        assertEquals(openUdid, n1.getPreferences(app).getString("openudid", null) + "#s");
        // assertSame shows the second call returns the cached String object rather than building a
        // new one.
        assertSame(openUdid, ids.getOpenUdid(false));
        String clientUdid = ids.getClientUdid();
        // UUID.fromString throws unless what is left after removing the two suffix characters is a
        // valid UUID.
        UUID.fromString(clientUdid.substring(0, clientUdid.length() - 2));
        assertEquals(clientUdid, n1.getPreferences(app).getString("clientudid", null) + "#s");
        assertSame(clientUdid, ids.getClientUdid());
        // a new instance reads the kept ids again
        assertEquals(openUdid, ids(new Ids()).getOpenUdid(false));
    }

    @Test
    public void validAndroidIdGoesThroughTheIdStore() {
        Settings.Secure.putString(app.getContentResolver(), "android_id", "abcdef0123456789");
        assertEquals("abcdef0123456789#s", ids(new Ids()).getOpenUdid(true));
        Settings.Secure.putString(app.getContentResolver(), "android_id", "9774d56d682e549c");
        // The second android_id is not taken: a generated hex id comes back instead.
        assertTrue(ids(new Ids()).getOpenUdid(true).matches("[0-9a-fA-F]{13,}#s"));
    }

    @Test
    public void deviceIdsComeFromTheProviderSuffixedOnce() {
        Ids provider = new Ids();
        a1 ids = ids(provider);
        assertEquals("imei-1#s", ids.getDeviceId());
        assertArrayEquals(new String[] {"imei-1#s", "imei-2#s"}, ids.getDeviceIds());
        assertEquals("sso#s", ids.getSsoId());
        assertEquals(2, ids.getSlotIds().length());
        // Snapshot taken after the first round of reads; the repeated calls below must not touch
        // the provider again.
        int reads = provider.reads;
        ids.getDeviceId();
        ids.getDeviceIds();
        ids.getSsoId();
        assertEquals(reads, provider.reads);
    }

    @Test
    public void providerWithoutIdsGivesNone() {
        a3 none = new a3();
        assertNull(none.getDeviceId(app));
        assertNull(none.OooO0OO(app, 0));
        assertEquals(0, none.getDeviceIds(app).length);
        // The null provider only goes into the helper; the handler is replaced before any getter
        // runs.
        a1 ids = ids(null);
        ids.handler = new DeviceIdHandler(none);
        assertNull(ids.getDeviceId());
        // With no ids from the provider, getDeviceIds gives an empty array, not null.
        assertEquals(0, ids.getDeviceIds().length);
    }
}
