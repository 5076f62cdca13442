/*
 * Robolectric tests of MainActivity's flows: the first-run privacy notice; the back key with its
 * exit prompt, exit dialog and exit ad; applying a wallpaper or ringtone whose path is posted on a
 * LiveEventBus channel; the write-settings target and its result; and releasing ads on finish.
 * Before each test the required permissions are granted and ads are turned off through
 * AdManagerTest. A test then sets Prefs keys before starting the activity. Outcomes are read from
 * Robolectric shadows (shown dialogs, toasts, the wallpaper bitmap, the ringtone setting, started
 * intents) and from ShadowLog messages under the Analytics, ApplyRecorder and PageTracker tags.
 */
package wallpaper.app.ui.main;

import static app.ads.manager.impl.AdManagerTest.adDialog;
import static app.ads.manager.impl.AdManagerTest.adShown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.awall.projects.ctstream.R;
import android.graphics.Bitmap;
import android.media.RingtoneManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

import ad.vendor.adapter.AdRequestParams;
import app.ads.manager.impl.AdManagerTest;
import cui.AdManager;
import cui.ExitDialog;
import cui.ExitPrompt;
import cui.FullScreenAd;
import cui.LoadingDialog;
import cui.PermissionDialog;
import cui.Permissions;
import cui.Prefs;
import cui.PrivacyDialog;
import cui.TipDialog;

/** Jobs H1 to H5, H7 and H9 (H8, the presenter, is AdManagerTest). Every event key is "" (hidden). */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Tests that need the permissions missing deny them again after this.
        shadowOf(app).grantPermissions(Permissions.REQUIRED);
        // Ads are off by default; only the tests that check an ad turn them on.
        AdManagerTest.off();
    }

    private static boolean logged(String tag, String text) {
        // True if any message under the tag equals the text exactly, trailing spaces included.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.equals(text));
    }

    private static void idle() {
        // Runs everything queued on the main looper, such as dialogs and event bus deliveries, so
        // assertions see their effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        // Returns the last shown dialog of the type, or null. Dismissed dialogs are included, so
        // callers check isShowing where that matters.
        T last = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            last = type.isInstance(dialog) ? type.cast(dialog) : last;
        }
        return last;
    }

    private static void click(Dialog dialog, int button) {
        ((AlertDialog) dialog).getButton(button).performClick();
        idle();
    }

    /** A later run: the privacy notice is already confirmed. */
    private static MainActivity started() {
        // The "" flag is the one accepting the privacy notice sets in the first test, so the main
        // screen opens without the notice.
        Prefs.put("", Boolean.TRUE);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        idle();
        return activity;
    }

    private String image() throws Exception {
        // A real 4 by 4 PNG in the cache folder, so decoding it as a wallpaper succeeds.
        File image = new File(app.getCacheDir(), "wall.png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return image.getPath();
    }

    private Bitmap wallpaper() {
        // Reads the system wallpaper Robolectric recorded; it stays null until one is set.
        return shadowOf(WallpaperManager.getInstance(app)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    @Test
    public void firstRunShowsPrivacyNoticeLaterRunsDoNot() {
        // The activity is finished right after setup, but the dialog it showed is still recorded.
        Robolectric.setupActivity(MainActivity.class).finish();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog && logged("Analytics", "event 100106"));
        click(dialog, AlertDialog.BUTTON_POSITIVE);
        assertTrue(logged("Analytics", "count 100107") && Prefs.get("", false));

        // Clears the recorded dialogs so the next start is shown to open none.
        ShadowDialog.reset();
        Robolectric.setupActivity(MainActivity.class);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void backInPureModeOrWhenThePromptFailsShowsExitDialog() {
        MainActivity finishing = started();
        finishing.finish();
        finishing.onBackPressed();
        // The exit prompt cannot be shown on a finishing activity, so the plain exit dialog
        // appears instead.
        assertTrue("the prompt fails on a finishing activity", ShadowDialog.getLatestDialog() instanceof ExitDialog);
        // In pure mode the exit prompt is skipped and the exit dialog is shown directly.
        Prefs.put("pure_mode", true);
        MainActivity activity = started();
        activity.onBackPressed();
        click(shown(ExitDialog.class), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backConfirmedFinishesAfterTheExitAdWhenItIsOn() {
        // With the exit ad off, cancelling keeps the activity and confirming finishes it at once.
        Prefs.put("exit_ad", false);
        MainActivity activity = started();
        activity.onBackPressed();
        click(shown(ExitPrompt.class), AlertDialog.BUTTON_NEGATIVE);
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        click(shown(ExitPrompt.class), AlertDialog.BUTTON_POSITIVE);
        assertTrue(activity.isFinishing());

        Prefs.put("exit_ad", true);
        AdManagerTest.on();
        activity = started();
        activity.onBackPressed();
        click(shown(ExitPrompt.class), AlertDialog.BUTTON_POSITIVE);
        assertEquals("Ad 904", adShown());
        // With the exit ad on, confirming shows the ad first, and the activity finishes only once
        // that ad is dismissed.
        assertFalse(activity.isFinishing());
        adDialog().dismiss();
        idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void wallpaperIsAppliedAfterTheAdThenTipOrToast() throws Exception {
        AdManagerTest.on();
        started();
        // Posting an image path on the "" channel starts applying a wallpaper; an ad comes first.
        LiveEventBus.get("").post(image());
        idle();
        assertEquals("Ad 902", adShown());
        // Nothing is applied while the ad is still open.
        assertNull(wallpaper());
        adDialog().dismiss();
        idle();
        assertNotNull(wallpaper());
        assertTrue(shown(TipDialog.class).isShowing());

        // A missing file still goes through the ad; after the ad is dismissed, a toast with text
        // "" is shown instead of a wallpaper.
        LiveEventBus.get("").post(new File(app.getCacheDir(), "missing.png").getPath());
        idle();
        adDialog().dismiss();
        idle();
        assertTrue(ShadowToast.showedToast(""));
    }

    @Test
    public void wallpaperWithoutPermissionsAsksThenCancels() throws Exception {
        shadowOf(app).denyPermissions(Permissions.REQUIRED);
        started();
        LiveEventBus.get("").post(image());
        idle();
        // The positive button does not grant anything here: the permissions stay denied, so the
        // cancel toast follows and no wallpaper is set.
        click(shown(PermissionDialog.class), AlertDialog.BUTTON_POSITIVE);
        // The toast's text is read from the message TextView of its view.
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.check_permission_cancel_toast), toast.getText().toString());
        assertNull(wallpaper());
    }

    @Test
    public void ringtonePathIsSetThroughTheMediaStoreAndAMissingFileIsNot() throws Exception {
        started();
        // The file does not exist at the first post.
        File ring = new File(app.getCacheDir(), "ring.mp3");
        LiveEventBus.get("").post(ring.getPath());
        idle();
        // The event is logged even for a missing file, but no ringtone is set and the success
        // toast is not shown.
        assertTrue(logged("Analytics", "event 100407 "));
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
        assertFalse(ShadowToast.showedToast(app.getString(R.string.set_crbt)));
        // One byte is enough for the file to exist, and the second post then sets the ringtone.
        Files.write(ring.toPath(), new byte[] {1});
        LiveEventBus.get("").post(ring.getPath());
        idle();
        // An authority of "media" shows the ringtone was set through a MediaStore uri rather than
        // a file uri.
        assertEquals("media", RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE).getAuthority());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.set_crbt)));
    }

    @Test
    public void settingsTargetOpensTheSettingsPage() {
        // start launches the activity through the application. Its intent is picked up from the
        // application's shadow, and the privacy flag is set before the activity is built so the
        // notice does not get in the way.
        MainActivity.start(app, WeatherSettings.Target.WRITE_SETTINGS);
        Prefs.put("", Boolean.TRUE);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        ShadowActivity.IntentForResult opened = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, opened.intent.getAction());
        // The same request code drives onActivityResult in the next test.
        assertEquals(10001, opened.requestCode);
    }

    @Test
    public void settingResultRecordsAndShowsTip() {
        MainActivity activity = started();
        // -1 is Activity.RESULT_OK.
        activity.onActivityResult(10001, -1, null);
        idle();
        assertTrue(logged("Analytics", "event 100402 "));
        assertTrue(logged("ApplyRecorder", "applied"));
        assertTrue(shown(TipDialog.class).isShowing());
        // The result's setting state: the loading dialog was shown, then dismissed.
        assertFalse(shown(LoadingDialog.class).isShowing());
    }

    @Test
    public void finishReleasesTheAdsAndTellsTheTracker() {
        AdManagerTest.on();
        MainActivity activity = started();
        // A full-screen ad is loaded first; the idle lets the load finish so the slot reports
        // ready before finish.
        FullScreenAd.getInstance().load(activity, false);
        idle();
        // Slot "902" is the same one the wallpaper flow shows.
        AdRequestParams.FullScreenParams slot = new AdRequestParams.FullScreenParams("902");
        assertTrue(AdManager.getMediation().checkFullScreenReady(activity, slot));
        activity.finish();
        // Finishing released the loaded ad, so the same slot is no longer ready.
        assertFalse(AdManager.getMediation().checkFullScreenReady(activity, slot));
        assertTrue(logged("PageTracker", "leave MainActivity "));
    }
}
