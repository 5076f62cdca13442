/*
 * Drives MediationAdManager through every ad format at once. loadAll issues one request per format
 * with code id "7" and then idles, and each test checks the per-format event lists. The first test
 * leaves the manager uninitialised. The second sets initialized directly and then lets the SDK
 * config load, after which each slot loader delivers.
 */
package ad.vendor.adapter;

import static ad.vendor.adapter.Recorder.idle;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;

import com.bytedance.msdk.api.v2.GMAdConfig;
import com.bytedance.msdk.api.v2.GMMediationAdSdk;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs B1 and B2: initialise, and each format's load through its slot loader. */
@RunWith(RobolectricTestRunner.class)
public class MediationAdManagerTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final MediationAdManager manager = new MediationAdManager();
    private final Recorder splash = new Recorder();
    private final Recorder banner = new Recorder();
    private final Recorder draw = new Recorder();
    private final Recorder full = new Recorder();
    private final Recorder video = new Recorder();
    /**
     * Interstitial and reward video report to the first two Recorders, and full and video also
     * fill the third and fourth places, so a loop over fullScreens covers all four full-screen
     * formats.
     */
    private final List<Recorder> fullScreens = asList(new Recorder(), new Recorder(), full, video);
    private final Recorder.Views feed = new Recorder.Views();
    private final Recorder.Views natives = new Recorder.Views();
    private final AdRequestParams.FullScreenParams fullParams = new AdRequestParams.FullScreenParams("7");
    private final AdRequestParams.RewardVideoParams rewardParams = new AdRequestParams.RewardVideoParams("7");
    private final AdRequestParams.FullScreenVideoParams videoParams =
            new AdRequestParams.FullScreenVideoParams("7", 1, "user");

    /** The SDK stand-in's config state is static: each test starts before its config has loaded. */
    @Before
    public void sdkConfigNotLoaded() throws Exception {
        // setBoolean takes a null target because configLoaded is a static field.
        Field loaded = GMMediationAdSdk.class.getDeclaredField("configLoaded");
        loaded.setAccessible(true);
        loaded.setBoolean(null, false);
    }

    private void loadAll() {
        manager.loadFeed(activity, new AdRequestParams.FeedParams("7", 2, null, null), feed);
        manager.loadSplash(activity, new AdRequestParams.SplashParams("7", 320, 480, 5), splash);
        manager.loadNative(activity, new AdRequestParams.NativeParams("7", 1, 300, 1), natives);
        manager.loadBanner(activity, new AdRequestParams.BannerParams("7", 1, 320, 50), banner);
        manager.loadDraw(activity, new AdRequestParams.DrawParams("7", 300, 0), draw);
        manager.loadInterstitial(activity, new AdRequestParams.InterstitialParams("7", 1, 300, 300), fullScreens.get(0));
        manager.loadRewardVideo(activity, rewardParams, fullScreens.get(1));
        manager.loadFullScreen(activity, fullParams, full);
        manager.loadFullScreenVideo(activity, videoParams, video);
        idle();
    }

    @Test
    public void initializeFailsOnTheHiddenAppNameSoLoadsAnswerNotInitialised() {
        manager.initialize(RuntimeEnvironment.getApplication());
        // isSdkAvailable and isInitialized answer separately: the SDK is present, but initialize
        // did not succeed.
        assertTrue(manager.isSdkAvailable());
        assertFalse(manager.isInitialized(activity));

        loadAll();
        // Every uninitialised load answers with code Integer.MAX_VALUE and an empty message,
        // giving "error 2147483647 " with a trailing space.
        List<String> notInitialised = singletonList("error " + Integer.MAX_VALUE + " ");
        for (Recorder r : asList(splash, banner, draw, full, video, fullScreens.get(0), fullScreens.get(1))) {
            assertEquals(notInitialised, r.events);
        }
        assertEquals(notInitialised, feed.events);
        assertEquals(notInitialised, natives.events);
        assertFalse(manager.checkFullScreenReady(activity, fullParams));
    }

    @Test
    public void initialisedLoadsWaitForTheConfigThenEachSlotLoaderDelivers() {
        manager.initialized = true;
        loadAll();
        // With initialized forced true but the config not yet loaded, loads are held, so no
        // Recorder has heard anything yet.
        assertTrue(feed.events.isEmpty() && splash.events.isEmpty() && video.events.isEmpty());

        // Initialising the SDK loads its config, and idle then lets the held loads run and
        // deliver.
        GMMediationAdSdk.initialize(activity, new GMAdConfig.Builder().build());
        idle();
        assertEquals(singletonList("views 2"), feed.events);
        assertEquals(singletonList("views 1"), natives.events);
        assertEquals(singletonList("ready 5"), splash.events);
        assertEquals(singletonList("ads 1"), banner.events);
        assertEquals(singletonList("view"), draw.events);
        for (Recorder r : fullScreens) {
            assertEquals(asList("loaded", "adReady"), r.events);
        }
        assertTrue(manager.checkFeedReady(activity, new AdRequestParams.FeedParams("7", 2, null, null)));
        assertTrue(manager.checkRewardVideoReady(activity, rewardParams));
        assertTrue(manager.checkFullScreenVideoReady(activity, videoParams));
        assertTrue(manager.checkFullScreenReady(activity, fullParams));

        // checkFullScreenShowable shows the ad, so checkFullScreenReady is false right after.
        assertTrue(manager.checkFullScreenShowable(activity, fullParams));
        assertFalse(manager.checkFullScreenReady(activity, fullParams));
        Dialog shown = ShadowDialog.getLatestDialog();
        ((ViewGroup) shown.findViewById(android.R.id.content)).getChildAt(0).performClick();
        shown.dismiss();
        // The video is shown through its loader in the map keyed by "7" and then closed through
        // the manager; nothing clicks it, so video has no clicked event.
        manager.fullScreenVideoAdLoaders.get("7").canShow(activity);
        manager.closeFullScreenVideoRequest(activity, videoParams);
        idle();
        assertEquals(asList("loaded", "adReady", "show", "clicked", "dismiss"), full.events);
        assertEquals(asList("loaded", "adReady", "show", "dismiss"), video.events);

        manager.releaseAd("7");
        // releaseAd with the code id empties both loader maps.
        assertTrue(manager.splashAdLoaders.isEmpty() && manager.fullScreenVideoAdLoaders.isEmpty());

        manager.loadFullScreen(activity, new AdRequestParams.FullScreenParams(""), full);
        idle();
        // The failed reload is the sixth entry in full, after the five events checked above.
        assertEquals("error 20005 no fill", full.events.get(5));
    }
}
