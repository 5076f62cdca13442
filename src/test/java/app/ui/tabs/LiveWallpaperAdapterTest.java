/*
 * Puts LiveWallpaperAdapter in a real ViewPager and serves every wallpaper file from a local
 * HttpServer whose response body is the request path. A downloaded file can therefore be checked
 * by its text, for example "/v1.mp4". show() builds the pager, page() finds a page by the position
 * kept in its ViewHolder tag, and await() polls for dialogs that appear after background
 * downloads. Ad state comes from the AdManagerTest helpers, reset around each test, and Boolean
 * posts on the event bus are gathered in posts. The tests cover page content and recycling, ad
 * slots that fail and are removed, the set-wallpaper flow through each ad gate, and the
 * denied-permission and CRBT paths.
 */
package app.ui.tabs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.awall.projects.ctstream.R;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.manager.impl.AdManagerTest;
import cui.LoadingDialog;
import cui.OptionDialog;
import cui.Permissions;
import cui.Prefs;
import cui.TipDialog;
import cui.TopDialog;
import cui.WallpaperSettings;
import data.remote.model.response.WallpaperListResponse.DataBean;
import media.video.cache.preload.core.PreloadCache;

/** Jobs L1-L4: the live wallpaper pager in a ViewPager, its files served from 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperAdapterTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);
    /**
     * Every Boolean posted on the event bus key observed in serve(), in order.
     */
    private final List<Boolean> posts = new ArrayList<>();
    private HttpServer server;
    private ViewPager pager;
    private LiveWallpaperAdapter adapter;

    @Before
    public void serve() throws Exception {
        // Port 0 lets the system pick a free port, which bean() reads back from getAddress().
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            byte[] body = ex.getRequestURI().getPath().getBytes();
            // Any path containing "missing" gets 404 and every other path gets 200, both with the
            // path as the body.
            ex.sendResponseHeaders(ex.getRequestURI().getPath().contains("missing") ? 404 : 200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        server.start();
        // Clears ad state left by another test class; only the tests that call on() turn ads on.
        AdManagerTest.off();
        LiveEventBus.get("", Boolean.class).observeForever(posts::add);
    }

    @After
    public void stop() {
        // Stops the server at once, with no grace period for open exchanges.
        server.stop(0);
        AdManagerTest.off();
    }

    /**
     * Builds a bean through reflection, with its video at /v<id>.mp4 and its preview at /p<id>.png
     * on the local server; ad marks it as an ad page.
     */
    private DataBean bean(String id, boolean ad) {
        DataBean bean = new DataBean();
        ReflectionHelpers.setField(bean, "id", id);
        ReflectionHelpers.setField(bean, "url", "http://127.0.0.1:" + server.getAddress().getPort() + "/v" + id + ".mp4");
        ReflectionHelpers.setField(bean, "pvurl", "http://127.0.0.1:" + server.getAddress().getPort() + "/p" + id + ".png");
        ReflectionHelpers.setField(bean, "ad", ad);
        return bean;
    }

    private void show(DataBean... beans) {
        List<DataBean> list = new ArrayList<>();
        for (DataBean bean : beans) {
            list.add(bean);
        }
        adapter = new LiveWallpaperAdapter(list, activity);
        pager = new ViewPager(activity);
        activity.setContentView(pager);
        pager.setAdapter(adapter);
        // Runs the posted layout work, so the pages exist before the test looks for them.
        idle();
    }

    private View page(int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View child = pager.getChildAt(i);
            // Every child's tag must be a ViewHolder or the cast fails; a position with no
            // attached page gives null.
            if (((LiveWallpaperAdapter.ViewHolder) child.getTag()).position == position) {
                return child;
            }
        }
        return null;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until a dialog of the type shows (a download runs on its own thread). */
    private static Dialog await(Class<? extends Dialog> type) throws InterruptedException {
        // At most 100 passes 50 ms apart, about 5 s, before the test fails.
        for (int i = 0; i < 100; i++) {
            idle();
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return dialog;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static boolean logged(String message) {
        // The whole message must match, trailing space included, as in "event 100401 ".
        return ShadowLog.getLogsForTag("Analytics").stream().anyMatch(l -> l.msg.equals(message));
    }

    @Test
    public void pagesShowPreviewPreloadVideoAndRecycle() throws Exception {
        DataBean wallpaper = bean("1", false);
        show(wallpaper, bean("2", true));
        View first = page(0);
        ImageView thumb = first.findViewById(R.id.iv_thumb);
        // The thumbnail starts as a plain colour drawable, not the preview image.
        assertEquals(0xFF200F30, ((ColorDrawable) thumb.getDrawable()).getColor());
        assertEquals(View.GONE, first.findViewById(R.id.fl_ad).getVisibility());
        assertTrue(first.findViewById(R.id.btn_set_wallpaper).hasOnClickListeners());
        assertTrue(first.findViewById(R.id.btn_set_crbt).hasOnClickListeners());
        // The ad bean's page shows its ad frame, while the wallpaper page hides it.
        assertEquals(View.VISIBLE, page(1).findViewById(R.id.fl_ad).getVisibility());
        File video = PreloadCache.getInstance(activity).file(wallpaper.getUrl());
        // The preload runs on another thread, so the test waits up to about 5 s for the file.
        for (int i = 0; i < 100 && !video.exists(); i++) {
            Thread.sleep(50);
        }
        assertEquals("/v1.mp4", new String(Files.readAllBytes(video.toPath())));
        String missing = wallpaper.getUrl().replace("v1", "missing");
        assertThrows(IOException.class, () -> PreloadCache.getInstance(activity).fetch(missing));
        assertArrayEquals("a failed download leaves no part file", new String[] {video.getName()}, video.getParentFile().list());

        adapter.destroyItem(pager, 0, first);
        assertSame("a normal page's view is reused", first, adapter.instantiateItem(pager, 0));
        View ad = page(1);
        adapter.destroyItem(pager, 1, ad);
        assertNotSame("an ad page's view is dropped", ad, adapter.instantiateItem(pager, 1));
        // POSITION_NONE tells ViewPager to drop and re-create this page on the next
        // notifyDataSetChanged.
        assertEquals(PagerAdapter.POSITION_NONE, adapter.getItemPosition(first));
    }

    @Test
    public void adSlotsShowAnAdOrRetryOnceThenGo() {
        AdManagerTest.on();
        // Gives the native ad slot an id, so refreshAd can load an ad.
        Prefs.put("slot_native", "905");
        show(bean("1", false), bean("2", true), bean("3", false), bean("4", false), bean("5", false));
        pager.setCurrentItem(1);
        idle();
        FrameLayout slot = page(1).findViewById(R.id.fl_ad);
        adapter.refreshAd(1, "");
        idle();
        // One ad view has been added to the slot.
        assertEquals(1, slot.getChildCount());

        FrameLayout direct = new FrameLayout(activity);
        direct.setVisibility(View.GONE); // a recycled wallpaper page's frame
        direct.addView(new View(activity));
        // Drives the callback straight from the ad layer into a frame that is hidden and already
        // has a child.
        cui.AdManager.INSTANCE.loadNativeAd(activity, "905", 1, new AdLoadCallback(adapter, direct, 1, activity));
        idle();
        assertEquals("onLoaded adds the first view", 1, direct.getChildCount());
        // onLoaded also makes visible the frame that was GONE.
        assertEquals(View.VISIBLE, direct.getVisibility());

        // An empty slot id gives no ad, which starts the retry path.
        Prefs.put("slot_native", "");
        adapter.refreshAd(1, "");
        idle();
        assertEquals("no ad: asked again, retried after 5 s", 5, adapter.getCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // After the retry also fails, the ad bean is removed, so 5 beans become 4.
        assertEquals("then the slot goes", 4, adapter.getCount());
        // Position 1 now holds bean 3, a wallpaper page, so its ad frame is hidden.
        assertEquals("the pager was told", View.GONE, page(1).findViewById(R.id.fl_ad).getVisibility());
    }

    @Test
    public void twoFailingAdSlotsAreEachRetriedOnceThenGoAlone() {
        AdManagerTest.on();
        show(bean("1", false), bean("2", true), bean("3", false), bean("4", true), bean("5", false));
        pager.setCurrentItem(4);
        idle();
        // The first slot fails at 0 s; the clock then moves 2 s before the second slot, at
        // position 3, fails.
        adapter.loadAd(activity, new FrameLayout(activity), 1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        adapter.loadAd(activity, new FrameLayout(activity), 3);
        idle();
        assertEquals("each slot waits for its retry", 5, adapter.getCount());
        // 5 more seconds reach 7 s, which is 5 s after each failure, so both retries have run and
        // both ad beans are gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        List<String> ids = new ArrayList<>();
        for (DataBean left : adapter.beans) {
            ids.add(left.getId());
        }
        // Only the wallpaper beans remain, in their original order.
        assertEquals(List.of("1", "3", "5"), ids);
    }

    @Test
    public void setLiveWallpaperThroughEachAdGate() throws Exception {
        // Grants the permissions the flow checks, so each pass reaches the option dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Permissions.REQUIRED);
        AdManagerTest.on();
        show(bean("1", false));
        View button = page(0).findViewById(R.id.btn_set_wallpaper);
        // ads off, reward limited, reward video, full screen; each answers with an option chosen or not
        Object[][] gates = {{"ad_enabled", false, null}, {"ad_restricted", true, null}, {"", 1, "Ad 903"}, {"", 3, "Ad 902"}};
        // The answer for each gate: confirm, cancel, 0 for closing the dialog without a choice,
        // then confirm.
        int[] choices = {AlertDialog.BUTTON_POSITIVE, AlertDialog.BUTTON_NEGATIVE, 0, AlertDialog.BUTTON_POSITIVE};
        for (int i = 0; i < gates.length; i++) {
            // Each pass resets the three settings, then sets only the one its gate changes.
            Prefs.put("ad_enabled", true);
            Prefs.put("ad_restricted", false);
            Prefs.put("", 1);
            Prefs.put((String) gates[i][0], gates[i][1]);
            posts.clear();
            button.performClick();
            idle();
            // Null where no ad should show; otherwise the text of that slot's ad.
            assertEquals(gates[i][2], AdManagerTest.adShown());
            if (gates[i][2] != null) {
                AdManagerTest.adDialog().dismiss();
            }
            AlertDialog options = (AlertDialog) await(OptionDialog.class);
            if (choices[i] != 0) {
                options.getButton(choices[i]).performClick();
            } else {
                options.dismiss();
            }
            idle();
            // Whatever the choice, the downloaded video has been saved and its path stored under
            // KEY_FILE.
            String path = Prefs.get(WallpaperSettings.KEY_FILE, "");
            assertEquals("/v1.mp4", new String(Files.readAllBytes(new File(path).toPath())));
            // A choice posts true; closing without one posts true and then false.
            assertEquals(choices[i] == 0 ? List.of(true, false) : List.of(true), posts);
            if (choices[i] != 0) {
                // Confirm stores sound on, and cancel stores it off.
                assertEquals(choices[i] == AlertDialog.BUTTON_POSITIVE, Prefs.get(WallpaperSettings.KEY_SOUND, false));
            }
        }
        assertTrue(logged("event 100401 "));
    }

    @Test
    public void permissionDeniedPostsFalseAndCrbtShowsItsTip() {
        // Ads are off and no permission has been granted, so the click goes straight to the
        // permission check.
        Prefs.put("ad_enabled", false);
        show(bean("7", false));
        page(0).findViewById(R.id.btn_set_wallpaper).performClick();
        idle();
        // A TopDialog was shown and has been closed again.
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof TopDialog && !d.isShowing()));
        assertEquals(List.of(true, false), posts);
        // No LoadingDialog was ever shown on this path.
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> d instanceof LoadingDialog));

        page(0).findViewById(R.id.btn_set_crbt).performClick();
        // The CRBT tip shows at once, with no idle needed.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(tip instanceof TipDialog && tip.isShowing());
        assertEquals(activity.getString(R.string.set_crbt), shadowOf((AlertDialog) tip).getTitle().toString());
        assertTrue(logged("event 100407 "));
    }
}
