/*
 * Runs the Wi-Fi boost screen, with its fragment and Lottie animations, on Robolectric's paused
 * clock, moving time in 10 ms steps to check each stage. startHost() sets the ad switch, a
 * connected SSID and cached compositions before creating the activity. One test follows the run
 * without ads, from the scan icons to the result text and the back-press rules. The other checks
 * that the ad layout and the video ad hold back the result until the ad is dismissed.
 */
package com.calrinia.app.tools.wifi.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.awall.projects.ctstream.R;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewRootImpl;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieCompositionFactory;
import com.helpers.app.common.util.tools.NetworkUtils2;
import cui.Prefs;
import com.torvitec.edfoffjv.axm.jiq.binding.WifiBoostBinding;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WifiBoostActivityTest {

    private WifiBoostActivity activity;
    private WifiBoostBinding binding;
    private TextView result;

    private void startHost(boolean showAd) {
        // The ad switch decides which of the two flows the run takes.
        Prefs.put("ad_enabled", showAd);
        // Slot id for the full-screen video ad that comes before the result.
        Prefs.put("slot_full_video", "905");
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("HomeNet");
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(WifiManager.class))
                .setConnectionInfo(info);
        // Animation frames follow the clock. Lottie parses on a background thread: parsed here
        // first, the fragment finds the compositions cached and the run follows the clock alone.
        ShadowChoreographer.setPaused(true);
        LottieCompositionFactory.fromAssetSync(RuntimeEnvironment.getApplication(), "wifi_boost/data.json");
        LottieCompositionFactory.fromAssetSync(RuntimeEnvironment.getApplication(), "process_result/data.json");
        // setup() takes the activity through create, start, resume and visible.
        activity = Robolectric.buildActivity(WifiBoostActivity.class).setup().get();
        // Robolectric's window does not tell the app it is visible; Lottie plays only then.
        ((ViewRootImpl) activity.getWindow().getDecorView().getParent()).dispatchAppVisibility(true);
        // The binding is taken from the fragment hosted in wifi_boost_container.
        binding = ((WifiBoostFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.wifi_boost_container)).getBinding();
        result = activity.findViewById(R.id.result_text);
    }

    @Test
    public void boostRunsFromHostToResultText() {
        // A process's first boost: no earlier sample, 100 000 bytes received since boot.
        ReflectionHelpers.setStaticField(NetworkUtils2.class, "lastBytes", 0L);
        // Zeroing both statics removes any earlier sample left by another test.
        ReflectionHelpers.setStaticField(NetworkUtils2.class, "lastTime", 0L);
        ShadowTrafficStats.setTotalRxBytes(100_000);
        startHost(false);
        assertEquals("HomeNet", binding.ssidText.getText().toString());
        idle(100);
        assertTrue(binding.wifiBoostAnim.isAnimating());
        assertTrue(logged("WifiBoostActivity", "boost started"));

        // Back during the scan only shows a toast and keeps the activity open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.clean_anim_back_tip), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // At 1.1 s the fourth icon is done but the third is not.
        idle(1000);
        assertTrue(isDone(binding.fourthIcon));
        assertFalse(isDone(binding.thirdIcon));
        // By 4.1 s all four icons are done, and the scan has given way to the result animation.
        idle(3000);
        assertTrue(isDone(binding.thirdIcon) && isDone(binding.secondIcon) && isDone(binding.firstIcon));
        assertEquals(View.GONE, binding.scanContainer.getVisibility());
        assertEquals(View.VISIBLE, binding.processResultContainer.getVisibility());
        assertTrue(binding.processResultAnim.isAnimating());

        // At 5.55 s the result layout is still hidden; by 5.65 s it shows, with the text still
        // hidden.
        idle(1450);
        assertEquals(View.GONE, binding.resultLayout.getVisibility());
        idle(100);
        assertEquals(View.VISIBLE, binding.resultLayout.getVisibility());
        assertEquals(View.GONE, result.getVisibility());
        // By 6.15 s the stats event and the boost type are logged, and the result text is set.
        idle(500);
        assertTrue(logged("StatsReporter", "622003"));
        assertTrue(logged("WifiBoostActivity", "wifi_boost_type"));
        assertEquals(View.GONE, binding.adLayout.getVisibility());
        assertEquals(View.VISIBLE, result.getVisibility());
        // The first digit of the speed must be 1-9, so a zero speed fails the match.
        assertTrue(result.getText().toString()
                .matches("Network optimized: [1-9][0-9.]*KB/s, now up to [0-9.]+KB/s"));

        // Once the result shows, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    @Config(qualifiers = "de") // a comma as decimal separator
    public void withAdsOnTheAdLayoutThenThePendingVideoAdComeBeforeTheResult() {
        startHost(true);
        // At 6.2 s the ad and banner layouts show in place of the result.
        idle(6200);
        assertEquals(View.VISIBLE, binding.adLayout.getVisibility());
        assertEquals(View.VISIBLE, binding.bannerAdLayout.getVisibility());
        assertEquals(View.GONE, result.getVisibility());
        // One second later the ad layout is gone and the video ad dialog is up, with the result
        // still hidden.
        idle(1000);
        assertEquals(View.GONE, binding.adLayout.getVisibility());
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        assertEquals(View.GONE, result.getVisibility());
        ad.dismiss();
        idle(10);
        assertEquals(View.VISIBLE, result.getVisibility());
    }

    private static boolean isDone(ImageView icon) {
        // An icon counts as done when its drawable was created from ic_boost_done.
        return shadowOf(icon.getDrawable()).getCreatedFromResId() == R.drawable.ic_boost_done;
    }

    private static boolean logged(String tag, String text) {
        // A substring match, so a log line only has to contain the text.
        return ShadowLog.getLogsForTag(tag).stream().anyMatch(l -> l.msg.contains(text));
    }

    /** Moves the clock in 10 ms steps, so that animation frames run on the way. */
    private static void idle(long ms) {
        // The last step is min(10, ms - t), so the steps add up to exactly ms: idle(1450) takes
        // 145 steps, and idle(5) takes one step of 5 ms.
        for (long t = 0; t < ms; t += 10) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.min(10, ms - t)));
        }
    }
}
