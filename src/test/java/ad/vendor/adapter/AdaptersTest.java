/*
 * Robolectric tests that drive each ad adapter through load, show, click and close, then compare
 * the Recorder's event list with the expected order. JUnit builds a fresh instance per test, so
 * each test gets a new activity whose content is a FrameLayout. An empty code id, or "0" for some
 * adapters, makes a load fail with no fill.
 */
package ad.vendor.adapter;

import static ad.vendor.adapter.Recorder.FAILED;
import static ad.vendor.adapter.Recorder.idle;
import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.adsgreat.base.core.AdvanceNative;
import com.qq.e.ads.nativ.NativeUnifiedADData;

import common.AdItemData;
import cui.AdRegistry;
import cui.NativeAdData;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/** Each vendor adapter against its SDK stand-in (jobs B3 to B11). */
@RunWith(RobolectricTestRunner.class)
public class AdaptersTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final FrameLayout container = new FrameLayout(activity);
    private final Recorder callback = new Recorder();

    {
        // The instance initializer runs after the field initializers above, so the container is
        // attached to the activity before any test adds ad views.
        activity.setContentView(container);
    }

    private static void waitSeconds(int seconds) {
        // Advances the main looper's clock by the given seconds and runs every task due in that
        // span, so delayed callbacks such as timeouts fire without real waiting.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Shows the delivered view, clicks it, long-clicks it (the placeholder's close). */
    private void showClickClose() {
        // The cast assumes the last delivered ad is a View; it is attached before the click and
        // long-click so they reach a shown view.
        View view = (View) callback.ad;
        container.addView(view);
        view.performClick();
        view.performLongClick();
    }

    /** The placeholder view of the ad dialog on show. */
    private static View shownAd() {
        // Takes the first child of the newest dialog's content frame, the view the shown ad placed
        // there, so the test can click it as a user would.
        return ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
    }

    @Test
    public void baiduSplashShowsIntoTheContainerAndEndsDismissedAfterAClickElseSkipped() {
        BaiduSplashAdapter adapter = new BaiduSplashAdapter();
        // Before any load there is nothing to show, so showSplash answers false.
        assertFalse(adapter.showSplash(container, null));
        adapter.loadSplash(activity, true, "5", 3000, callback);
        idle();
        assertTrue(adapter.showSplash(container, null));
        idle();
        container.getChildAt(0).performClick();
        waitSeconds(5);
        // With a click, letting five seconds pass ends in dismissed; the second run below, without
        // a click, ends in skip instead.
        assertEquals(asList("ready 2", "exposure", "clicked", "dismissed"), callback.events);

        callback.events.clear();
        adapter.loadSplash(activity, true, "5", 3000, callback);
        idle();
        adapter.showSplash(container, null);
        waitSeconds(5);
        assertEquals(asList("ready 2", "exposure", "skip"), callback.events);

        callback.events.clear();
        // An empty code id fails with the no-fill message, and destroy then clears splashAd.
        adapter.loadSplash(activity, true, "", 3000, callback);
        idle();
        assertEquals(singletonList(FAILED + "no fill"), callback.events);
        adapter.destroy();
        assertNull(adapter.splashAd);
    }

    @Test
    public void foxSplashViewGoesIntoTheContainerWithExposureClickSkipAndTimeout() {
        FoxSplashAdapter adapter = new FoxSplashAdapter();
        adapter.loadSplash(activity, "5", container, callback);
        idle();
        // showView accepts only a View, refusing the string without touching the container, and
        // then places the delivered object itself as the first child.
        assertFalse(adapter.showView(container, "not a view"));
        assertTrue(adapter.showView(container, callback.ad));
        assertSame(callback.ad, container.getChildAt(0));
        container.getChildAt(0).performClick();
        waitSeconds(5);
        assertEquals(asList("ready 3", "exposure", "clicked", "timeout"), callback.events);

        callback.events.clear();
        adapter.loadSplash(activity, "5", container, callback);
        idle();
        adapter.showView(container, callback.ad);
        // A long-click on the shown view gives skip, where the clicked run above ended in timeout
        // after five seconds.
        container.getChildAt(0).performLongClick();
        waitSeconds(5);
        assertEquals(asList("ready 3", "exposure", "skip"), callback.events);

        callback.events.clear();
        // Here code id "0" rather than an empty one gives no fill; destroy then clears
        // splashHolder.
        adapter.loadSplash(activity, "0", container, callback);
        idle();
        assertEquals(singletonList(FAILED + "no fill"), callback.events);
        adapter.destroy();
        assertNull(adapter.splashHolder);
    }

    @Test
    public void foxInfoAdDeliversItsViewWithExposureClickAndClose() {
        NativeInfoAdapter adapter = new NativeInfoAdapter(activity);
        adapter.loadInfo(activity, "5", 300, 200, callback);
        idle();
        showClickClose();
        // The view arrives, exposure follows once it is shown, then showClickClose's click and
        // long-click give click and closed.
        assertEquals(asList("view", "exposure", "click", "closed"), callback.events);

        callback.events.clear();
        adapter.loadInfo(activity, "0", 300, 200, callback);
        idle();
        assertEquals(singletonList(FAILED + "no fill"), callback.events);
    }

    @Test
    public void adsgreatAdvancedNativeBecomesOneNativeAdData() {
        new NativeFeedAdLoader().loadNativeAd(activity, "5", 300, callback);
        idle();
        assertEquals(singletonList("ads 1"), callback.events);
        NativeAdData data = callback.ads.get(0);
        // The mapped fields are checked as one list: code id "5", platform 6, ad type 1, title "Ad
        // 5", an empty description, icon and single image both AdvanceNative.IMAGE, and button
        // text "Open".
        assertEquals(asList("5", 6, 1, "Ad 5", "", AdvanceNative.IMAGE, "Open", singletonList(AdvanceNative.IMAGE)),
                asList(data.codeId, data.platform, data.adType, data.title, data.desc, data.iconUrl, data.buttonText,
                        data.imageUrls));

        callback.events.clear();
        new NativeFeedAdLoader().loadNativeAd(activity, "", 300, callback);
        idle();
        assertEquals(singletonList(FAILED + "no fill"), callback.events);
    }

    @Test
    public void tencentAdsBecomeAdItemDataWithMappedPatterns() {
        TencentNativeAdapter adapter = new TencentNativeAdapter();
        // Asking for 2 ads gives a single "items 2" event; the second AdItemData delivered is the
        // one checked.
        adapter.loadFeed(activity, "app", "5", 2, callback);
        idle();
        assertEquals(singletonList("items 2"), callback.events);
        AdItemData item = (AdItemData) callback.ads.get(1);
        assertEquals(asList("5", 1, 1, 3, "Ad 5", singletonList(NativeUnifiedADData.IMAGE)),
                asList(item.codeId, item.adType, item.patternType, item.interactionType, item.title, item.imageUrls));
        StringBuilder mapped = new StringBuilder();
        for (int p = 0; p < 6; p++) {
            mapped.append(TencentNativeAdapter.mapPatternOf(adapter, p));
        }
        // mapPatternOf for pattern types 0 to 5 gives 0, 1, 4, 3, 1, 0 in turn, concatenated here
        // into one string.
        assertEquals("014310", mapped.toString());

        callback.events.clear();
        adapter.loadFeed(activity, "app", "", 1, callback);
        idle();
        // An empty code id reports error 5004 with the no-fill text, not the FAILED prefix the
        // other adapters use.
        assertEquals(singletonList("error 5004 no fill"), callback.events);
    }

    @Test
    public void unifiedExpressAdRendersBindsAndShowsWithItsEcpm() {
        NativeUnifiedAdLoader loader = new NativeUnifiedAdLoader(activity);
        loader.loadAd(activity, "5", 300, 0, callback);
        idle();
        showClickClose();
        // This loader reports show where the info ad reported exposure, and callback.info must be
        // set once the run is over.
        assertEquals(asList("view", "show", "click", "closed"), callback.events);
        assertNotNull(callback.info);

        callback.events.clear();
        loader.loadAd(activity, "", 300, 0, callback);
        idle();
        assertEquals(singletonList("error 20005 no fill"), callback.events);
    }

    @Test
    public void interstitialIsReadyForHalfAnHourAndShowsOnlyWhenReady() {
        InterstitialAdLoader loader = new InterstitialAdLoader(activity);
        assertFalse(loader.show(activity));
        loader.loadAd(activity, "7", callback);
        idle();
        assertTrue(loader.isReady());
        // Moving the load time back by VALID_DURATION_MS plus one second makes the ad stale, so
        // isReady turns false; adding the same amount back restores it before the show.
        loader.loadTimeMs -= InterstitialAdLoader.VALID_DURATION_MS + 1000;
        assertFalse(loader.isReady());
        loader.loadTimeMs += InterstitialAdLoader.VALID_DURATION_MS + 1000;

        assertTrue(loader.show(activity));
        idle();
        // A successful show uses the ad up, so isReady is false right after; the click goes to the
        // dialog's view, and dismissing the dialog gives the final dismiss.
        assertFalse(loader.isReady());
        shownAd().performClick();
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(asList("loaded", "adReady", "show", "clicked", "dismiss"), callback.events);

        callback.events.clear();
        // Code id "0" fails with a bare FAILED and leaves nothing ready.
        loader.loadAd(activity, "0", callback);
        idle();
        assertEquals(singletonList(FAILED), callback.events);
        assertFalse(loader.isReady());
    }

    @Test
    public void fullScreenVideoIsReadyOnceForAnHourShowsAndRecordsDownloads() {
        FullScreenVideoAd ad = new FullScreenVideoAd(activity);
        assertFalse(ad.show(activity));
        ad.loadAd(activity, "9", false, callback);
        idle();
        // The load registers its loaded object in AdRegistry under the activity.
        assertSame(ad.fullVideoObject, AdRegistry.getInstance().get(activity));
        assertTrue(ad.isReady());
        ad.loadTimeMs -= FullScreenVideoAd.VALID_DURATION_MS + 1000;
        assertFalse(ad.isReady());
        ad.loadAd(activity, "9", false, callback); // an expired ad is loaded again
        idle();

        assertTrue(ad.show(activity));
        assertFalse(ad.isReady());
        shownAd().performClick();
        shownAd().performLongClick();
        idle();
        // The two loaded and adReady pairs come from the two loads; after show, the click gives
        // clicked and the long-click gives skip, before dismiss.
        assertEquals(asList("loaded", "adReady", "loaded", "adReady", "show", "clicked", "skip", "dismiss"), callback.events);

        ad.fullVideoObject.downloadListener.onDownloadFinished(100, "game.apk", "Game");
        ad.fullVideoObject.downloadListener.onInstalled("game.apk", "Game");
        // The finished and installed download callbacks together leave two log lines under the
        // DownloadTracker tag.
        assertEquals(2, ShadowLog.getLogsForTag("DownloadTracker").size());

        callback.events.clear();
        ad.loadAd(activity, "", false, callback);
        idle();
        assertEquals(singletonList("error 20001 no fill"), callback.events);
    }

    @Test
    public void noOpAdaptersFailEveryLoad() {
        new NoOpBannerAdapter(activity).failLoad(activity, "1", 320, 50, 0, callback);
        new NoOpInterstitialAdapter(activity).failLoad(activity, "1", callback);
        new NoOpDrawAdapter().failLoad(activity, "1", callback);
        // Each no-op adapter's failLoad reports FAILED exactly once, whatever the size or count
        // arguments.
        assertEquals(asList(FAILED, FAILED, FAILED), callback.events);
    }
}
