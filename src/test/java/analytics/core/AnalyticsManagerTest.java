/*
 * Drives the analytics start under Robolectric: registerConfig checks its arguments, reports an
 * init event through a registered reporter, and posts the device and install id work to the main
 * looper. The start is guarded by static flags and maps, so the @Before resets them by reflection
 * and every test sees a process that has not started. After the looper is drained, the test checks
 * the reported ids, that they outlive a restart of InstallManager, and that sessions, SDK info,
 * listeners and the cache respond.
 */
package analytics.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import cui.AppReporter;
import cui.InstallManager;
import cui.ReporterRegistry;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsManagerTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Everything the reporter and the config listeners are told, in arrival order.
     */
    private final List<String> reports = new ArrayList<>();

    /** The SDK is started once a process: each test begins before the start. */
    @Before
    public void beforeStart() throws Exception {
        // Private statics are written through reflection; a static field takes a null target in
        // Field.set.
        for (String flag : new String[] {"initialized", "initReported", "bddidUpdated"}) {
            field(AnalyticsManager.class, flag).set(null, false);
        }
        ((Map<?, ?>) field(AnalyticsManager.class, "configs").get(null)).clear();
        ((Map<?, ?>) field(SdkBootstrap.class, "registered").get(null)).clear();
        field(InstallManager.class, "installInfo").set(null, null);
    }

    /**
     * getDeclaredField finds only fields declared on that class, not inherited ones, and
     * setAccessible lifts the access check for get and set.
     */
    private static Field field(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    private AppConfig config(String appId) {
        AppConfig config = new AppConfig();
        config.appId = appId;
        config.headers.put("h", "v");
        // Turns each value into "listener <value>" in reports, which the notifyListeners check
        // below looks for.
        config.listeners.add(value -> reports.add("listener " + value));
        return config;
    }

    @Test
    public void missingContextConfigOrAppIdFail() {
        String[] messages = {"context could not be null", "config could not be null", "appID must be set"};
        // Each pass nulls exactly one input (i = 0 the context, i = 1 the config, i = 2 the appId)
        // and expects the matching message in a NullPointerException.
        for (int i = 0; i < 3; i++) {
            try {
                AnalyticsManager.registerConfig(i == 0 ? null : app, i == 1 ? null : config(null), "", "");
                fail();
            } catch (NullPointerException e) {
                assertEquals(messages[i], e.getMessage());
            }
        }
        // The failed registrations leave no session behind for the id.
        assertNull(AnalyticsManager.getSession("1001"));
        AppConfig alternate = config(null);
        alternate.altAppId = "news";
        assertTrue("the first start with only an alternate id", AnalyticsManager.registerConfig(app, alternate, "", ""));
    }

    @Test
    public void registerStartsTheSdkReportsAndGivesSessions() throws Exception {
        // Reports for app id 1001 go to this reporter, which writes events, device ids and install
        // ids into reports.
        ReporterRegistry.register("1001", new AppReporter() {
            @Override
            public void report(String event) {
                reports.add(event);
            }

            @Override
            public void setDeviceId(String deviceId) {
                reports.add("did " + deviceId);
            }

            @Override
            public void setInstallId(String installId) {
                reports.add("iid " + installId);
            }
        });
        assertTrue(AnalyticsManager.registerConfig(app, config("1001"), "", ""));
        // Only the init event is reported during the call itself; the id reports wait for the main
        // looper.
        assertEquals(List.of("_init_report"), reports);
        assertEquals(15, ((org.json.JSONArray) ((Map<?, ?>) field(SdkBootstrap.class, "registered")
                .get(null)).get("1001")).length());
        // Registering the same app id a second time returns false.
        assertFalse(AnalyticsManager.registerConfig(app, config("1001"), "", ""));

        shadowOf(Looper.getMainLooper()).idle();
        String deviceId = InstallManager.getInstallInfo().getDeviceId();
        String installId = InstallManager.getInstallInfo().getInstallId();
        // Draining the looper delivers the device id, then the install id, then the bddid update,
        // in that order.
        assertEquals(List.of("_init_report", "did " + deviceId, "iid " + installId, "_update_bddid"), reports);
        // Dropping the in-memory install info and starting again must give the same two ids, so
        // they are kept beyond that field.
        field(InstallManager.class, "installInfo").set(null, null);
        InstallManager.start();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("a later start reads the kept ids", List.of(deviceId, installId),
                List.of(InstallManager.getInstallInfo().getDeviceId(), InstallManager.getInstallInfo().getInstallId()));

        assertNull(AnalyticsManager.getSession("2002"));
        assertEquals(deviceId, AnalyticsManager.getSession("1001").getDeviceId());
        assertTrue(AnalyticsManager.getSdkInfo().contains(SdkInfo.getVersion()));
        AnalyticsManager.notifyListeners("cfg");
        assertTrue(reports.contains("listener cfg"));

        CacheManager cache = CacheManager.getInstance(app);
        assertTrue(cache.size() > 0);
        ActionDispatcher.a(16777246, 0, 0L, "", null);
        assertEquals(0, cache.size());
        assertEquals("text", ActionDispatcher.a(1, 0, 0L, "text", null));
    }
}
