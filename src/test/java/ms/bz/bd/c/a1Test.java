package ms.bz.bd.c;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.provider.Settings;
import com.bytedance.bdinstall.OooOOO;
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
        int reads;

        @Override
        public String a(Context context) {
            reads++;
            return "imei-1";
        }

        @Override
        public String[] b(Context context) {
            reads++;
            return new String[] {"imei-1", "imei-2"};
        }

        @Override
        public String OooO0O0(Context context) {
            reads++;
            return "sso";
        }
    }

    private a1 ids(Ids provider) {
        a1 ids = new a1();
        ids.OooO00o_2 = app;
        ids.OooO0O0 = new OooOOO(provider);
        ids.OooO0OO = new n1(app, "store");
        ids.OooO0Oo = new n1(app, "backup");
        ids.OooO0oo = "#s";
        return ids;
    }

    @Test
    public void generatedIdsAreKeptSuffixedAndCached() {
        a1 ids = ids(new Ids());
        String openUdid = ids.a(false);
        assertTrue(openUdid, openUdid.matches("[0-9a-fA-F]{13,}#s"));
        assertEquals(openUdid, n1.OooO00o(app).getString("openudid", null) + "#s");
        assertSame(openUdid, ids.a(false));
        String clientUdid = ids.b();
        UUID.fromString(clientUdid.substring(0, clientUdid.length() - 2));
        assertEquals(clientUdid, n1.OooO00o(app).getString("clientudid", null) + "#s");
        assertSame(clientUdid, ids.b());
        // a new instance reads the kept ids again
        assertEquals(openUdid, ids(new Ids()).a(false));
    }

    @Test
    public void validAndroidIdGoesThroughTheIdStore() {
        Settings.Secure.putString(app.getContentResolver(), "android_id", "abcdef0123456789");
        assertEquals("abcdef0123456789#s", ids(new Ids()).a(true));
        Settings.Secure.putString(app.getContentResolver(), "android_id", "9774d56d682e549c");
        assertTrue(ids(new Ids()).a(true).matches("[0-9a-fA-F]{13,}#s"));
    }

    @Test
    public void deviceIdsComeFromTheProviderSuffixedOnce() {
        Ids provider = new Ids();
        a1 ids = ids(provider);
        assertEquals("imei-1#s", ids.OooO0OO());
        assertArrayEquals(new String[] {"imei-1#s", "imei-2#s"}, ids.OooO0Oo());
        assertEquals("sso#s", ids.OooO0o0());
        assertEquals(2, ids.OooO0o().length());
        int reads = provider.reads;
        ids.OooO0OO();
        ids.OooO0Oo();
        ids.OooO0o0();
        assertEquals(reads, provider.reads);
    }

    @Test
    public void providerWithoutIdsGivesNone() {
        a3 none = new a3();
        assertNull(none.a(app));
        assertNull(none.OooO0OO(app, 0));
        assertEquals(0, none.b(app).length);
        a1 ids = ids(null);
        ids.OooO0O0 = new OooOOO(none);
        assertNull(ids.OooO0OO());
        assertEquals(0, ids.OooO0Oo().length);
    }
}
