/*
 * Tests the consent flow around PrivacyDialog and PrivacyAgreeListener. Agreeing stores consent in
 * the "consent" preferences and in Prefs, starts analytics and startup tasks, and opens
 * MainActivity. Refusing clears consent. A launch with consent already stored goes straight on.
 * Static ready flags on the analytics and ad managers are reset by reflection first, so a value
 * left over from earlier work cannot satisfy an assertion.
 */
package com.obtator.vjvzwmgn.qkheq.consent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import cui.AdManager;
import cui.ConsentStore;
import cui.Prefs;
import cui.StartupTasks;
import wallpaper.app.ui.main.MainActivity;

/** Job E4, from the consent screen's buttons. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAgreeListenerTest {

    private static SharedPreferences consent() {
        // Consent is read from the preferences of the WeatherSettings instance, the same context
        // the code under test writes to.
        return WeatherSettings.getInstance().getSharedPreferences("consent", Context.MODE_PRIVATE);
    }

    private static PrivacyDialog click(int button) {
        // Before the click, the dialog must neither be finishing nor have started an activity. The
        // button index picks a child of the content view's first child: 1 agrees and 2 refuses.
        PrivacyDialog dialog = Robolectric.setupActivity(PrivacyDialog.class);
        assertFalse("without consent it waits", dialog.isFinishing() || shadowOf(dialog).peekNextStartedActivity() != null);
        ((ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(button).performClick();
        return dialog;
    }

    @Test
    public void agreeRecordsInitialisesAndOpensTheMainScreenEvenIfATaskFails() {
        ReflectionHelpers.setStaticField(analytics.core.AnalyticsManager.class, "initialized", false);
        // A startup task that throws, to prove its failure does not stop the rest of the agree
        // flow.
        StartupTasks.INSTANCE.add(() -> {
            throw new IllegalStateException("task failed");
        });
        PrivacyDialog dialog = click(1);
        // Both the agreed and services flags are set, and the agreement is mirrored into Prefs.
        assertTrue(consent().getBoolean("agreed", false) && consent().getBoolean("services", false));
        assertTrue(Prefs.get("privacy_agreed", false));
        assertTrue("analytics started", ReflectionHelpers.getStaticField(analytics.core.AnalyticsManager.class, "initialized"));
        assertFalse(WeatherSettings.getInstance().needsInit());
        assertTrue(ShadowLog.getLogsForTag("WeatherSettings").stream().anyMatch(l -> l.msg.equals("privacy agreed")));
        assertTrue(dialog.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theLauncherWithConsentStoredGoesOnAtOnce() {
        // Consent stored before launch makes the dialog skip itself.
        ConsentStore.setAgreed(WeatherSettings.getInstance(), true);
        ReflectionHelpers.setStaticField(analytics.core.AnalyticsManager.class, "initialized", false);
        ReflectionHelpers.setStaticField(AdManager.class, "initialised", false);
        Intent launch = WeatherSettings.getInstance().getPackageManager().getLaunchIntentForPackage(WeatherSettings.getInstance().getPackageName());
        // The package's launcher entry resolves to PrivacyDialog, so this path is the real cold
        // start.
        assertEquals(PrivacyDialog.class.getName(), launch.getComponent().getClassName());
        PrivacyDialog dialog = Robolectric.buildActivity(PrivacyDialog.class, launch).setup().get();
        // Launched with stored consent, the dialog finishes at once and still starts services,
        // analytics and the ad manager.
        assertTrue(dialog.isFinishing() && consent().getBoolean("services", false));
        assertTrue((Boolean) ReflectionHelpers.getStaticField(analytics.core.AnalyticsManager.class, "initialized")
                && (Boolean) ReflectionHelpers.getStaticField(AdManager.class, "initialised"));
        assertEquals(MainActivity.class.getName(), shadowOf(dialog).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutTheDialogOnlyRecordsAndDelayedStartFollowsTheConfigOnOldSystems() {
        int sdk = Build.VERSION.SDK_INT;
        // Forces SDK 27; the finally block restores the real value even if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.O_MR1);
        try {
            Prefs.put("delayed_start", true);
            Prefs.put("service_init", false);
            // With no dialog, and with delayed start on and service init off, agreeing records
            // consent only: services stay off and init is still needed.
            new PrivacyAgreeListener(null, false).onAgree();
            assertTrue(consent().getBoolean("agreed", false) && Prefs.get("privacy_agreed", false));
            assertFalse(consent().getBoolean("services", false));
            assertTrue(WeatherSettings.getInstance().needsInit());
            // Turning service_init on makes the same call start services.
            Prefs.put("service_init", true);
            new PrivacyAgreeListener(null, false).onAgree();
            assertTrue(consent().getBoolean("services", false));
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Back on the real SDK, with consent cleared and service_init off, agreeing still starts
        // services.
        consent().edit().clear().commit();
        Prefs.put("service_init", false);
        new PrivacyAgreeListener(null, false).onAgree();
        assertTrue("a new system starts them anyway", consent().getBoolean("services", false));
    }

    @Test
    public void refuseClearsConsent() {
        PrivacyDialog dialog = click(2);
        // Default values of true make the check fail unless both stores hold false explicitly.
        assertFalse(consent().getBoolean("agreed", true) || Prefs.get("privacy_agreed", true));
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals("analytics consent denied")));
        assertTrue(dialog.isFinishing());
        // Refusing finishes the dialog and does not start MainActivity or any other activity.
        assertNull(shadowOf(dialog).getNextStartedActivity());
    }
}
