/*
 * Exercises AdManager, the screen presenter, against the real ad layer, with slot ids set in
 * Prefs, so a shown ad is recognised by its text. For example, "Ad 902" comes from
 * slot_full_screen and "Ad 904" from slot_interstitial. The ad layer and the three facades keep
 * state in statics, so on() and off() reset them by reflection around every test. The wallpaper
 * tests reuse these public helpers. Answers the presenter hands back through callbacks or
 * subscriptions are gathered in results and compared as a list.
 */
package app.ads.manager.impl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import cui.AdCache;
import cui.FullScreenAd;
import cui.InterstitialAd;
import cui.Prefs;
import cui.RewardAd;

/** Job H8: the main screen's presenter, with the ad layer serving the stand-in's ads. */
@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    private final AdManager presenter = new AdManager(RuntimeEnvironment.getApplication());
    /**
     * Answers from subscriptions and callbacks, in the order they arrive.
     */
    private final List<Boolean> results = new ArrayList<>();

    @Before
    public void adsOn() {
        on();
    }

    @After
    public void adsOff() {
        off();
    }

    /** A fresh ad layer (it and the facades are app-wide singletons), initialised, config loaded, slots set. */
    public static void on() {
        // Starts from the cleared state that off() leaves.
        off();
        Prefs.put("slot_splash", "901");
        Prefs.put("slot_full_screen", "902");
        Prefs.put("slot_reward", "903");
        Prefs.put("slot_interstitial", "904");
        cui.AdManager.getMediation().initialized = true;
        GMMediationAdSdk.initialize(RuntimeEnvironment.getApplication(), null);
        // Drains what the initialise call posted to the main looper before the test body runs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void off() {
        ReflectionHelpers.setStaticField(cui.AdManager.class, "mediation", null);
        // Resetting configLoaded undoes what the last initialize left in that static.
        ReflectionHelpers.setStaticField(GMMediationAdSdk.class, "configLoaded", false);
        for (Object facade : new Object[]{FullScreenAd.getInstance(), InterstitialAd.getInstance(), RewardAd.getInstance()}) {
            // RewardAd keeps the listener field itself; the other two keep it on the object in
            // their callback field.
            Object holder = facade instanceof RewardAd ? facade : ReflectionHelpers.getField(facade, "callback");
            ReflectionHelpers.setField(holder, "listener", null);
            // Cleared as well, so no facade is left waiting to show an ad.
            ReflectionHelpers.setField(facade, "showWhenReady", false);
        }
    }

    /** The stand-in's ad dialog that is showing, or null. */
    public static Dialog adDialog() {
        // Matches only the exact Dialog class, so AlertDialog subclasses such as the privacy
        // dialog are skipped; reduce keeps the last match that is shown.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.getClass() == Dialog.class && d.isShowing())
                .reduce((a, b) -> b).orElse(null);
    }

    /** The text of the stand-in's ad that is showing, or null. */
    public static String adShown() {
        Dialog ad = adDialog();
        // The ad dialog's content view holds a TextView as its first child, and its text names the
        // slot.
        return ad == null ? null : ((TextView) ((ViewGroup) ad.findViewById(android.R.id.content)).getChildAt(0)).getText().toString();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Clicks a button on the newest dialog, which must be an AlertDialog, then runs the posted
     * work so the answer has arrived.
     */
    private void clickAndIdle(int button) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        idle();
    }

    @Test
    public void requestPermissionsAnswersGrantedOrDenied() {
        String[] phone = {Manifest.permission.READ_PHONE_STATE};
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(phone);
        // Each request answers from the permission state at that moment: granted gives true,
        // denied gives false.
        presenter.requestPermissions(activity, phone).subscribe(results::add);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(phone);
        presenter.requestPermissions(activity, phone).subscribe(results::add);
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void fullScreenAdOnlyWhenAdsAreOn() {
        Prefs.put("ad_enabled", false);
        presenter.showFullScreenAd(activity);
        idle();
        assertNull(adShown());
        Prefs.put("ad_enabled", true);
        presenter.showFullScreenAd(activity);
        idle();
        // With ads on, the call shows the interstitial slot, 904.
        assertEquals("Ad 904", adShown());
    }

    @Test
    public void splashOnceReloadedOnDismissShownFromCacheNotWhenRestricted() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        int empty = content.getChildCount();
        presenter.showSplashAd(activity, true);
        // The second call, made before the looper ran, adds no second splash.
        presenter.showSplashAd(activity, true);
        idle();
        assertEquals("one request, one splash", empty + 1, content.getChildCount());
        // After 5 s of clock the splash has removed itself, and a new one has been loaded into the
        // cache.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(empty, content.getChildCount());
        assertTrue("reloaded into the cache on dismiss", AdCache.Store.isReady(activity, ""));
        presenter.showSplashAd(activity, true);
        // No idle is needed here: the cached splash is added during the call.
        assertEquals(empty + 1, content.getChildCount());

        // Lets the cached splash finish before the restricted case.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Prefs.put("ad_restricted", true);
        presenter.showSplashAd(activity, true);
        assertEquals(empty, content.getChildCount());
    }

    @Test
    public void privacyDialogAnswersConfirmOrCancel() {
        presenter.showPrivacyDialog(activity).subscribe(results::add);
        clickAndIdle(AlertDialog.BUTTON_POSITIVE);
        presenter.showPrivacyDialog(activity).subscribe(results::add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        clickAndIdle(AlertDialog.BUTTON_NEGATIVE);
        // Cancel closes the dialog and answers false.
        assertFalse(dialog.isShowing());
        assertEquals(List.of(true, false), results);
    }

    @Test
    public void loadAndShowAdAnswersWhenTheAdCloses() {
        presenter.loadAndShowAd(results::add);
        idle();
        assertEquals("Ad 902", adShown());
        // Nothing is answered while the ad is still open.
        assertTrue(results.isEmpty());
        adDialog().dismiss();
        idle();
        Prefs.put("", 1);
        presenter.loadAndShowAd(results::add);
        idle();
        assertEquals("the reward video when the switch says so", "Ad 903", adShown());
        adDialog().dismiss();
        idle();
        assertEquals(List.of(true, true), results);
    }

    @Test
    public void loadAndShowAdFailsWhenAdsAreOffRestrictedOrMissing() {
        Prefs.put("ad_blocked", true);
        presenter.loadAndShowAd(results::add);
        Prefs.put("ad_blocked", false);
        Prefs.put("", 1);
        Prefs.put("ad_restricted", true);
        presenter.loadAndShowAd(results::add);
        Prefs.put("", Boolean.TRUE);
        Prefs.put("slot_full_screen", "");
        presenter.loadAndShowAd(results::add);
        idle();
        // Three failures in turn (ad_blocked, ad_restricted, and an empty full-screen slot id)
        // each answer false.
        assertEquals(List.of(false, false, false), results);
    }

    @Test
    public void preloadShowsTheInterstitial() {
        presenter.preloadFullScreenAd();
        idle();
        // preloadFullScreenAd shows the interstitial slot, 904, once the looper runs.
        assertEquals("Ad 904", adShown());
    }
}
