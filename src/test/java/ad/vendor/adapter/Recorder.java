/*
 * Implements every ad callback interface in one object, so a test can hand the same instance to
 * any loader and then check the order of calls in events. Each callback appends a short word, or a
 * word with a list size or error code. The callbacks that carry data also keep it in a field for
 * later assertions. The static idle drains queued main-looper work, so posted callbacks have
 * arrived before the list is read.
 */
package ad.vendor.adapter;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.bytedance.msdk.api.GMAdEcpmInfo;

import common.AdItemData;
import cui.NativeAdData;

import java.util.ArrayList;
import java.util.List;

/** Records, in order, what the ad callbacks are told. */
class Recorder implements AdCallbacks.SplashAdCallback, AdCallbacks.ExpressAdCallback,
        AdCallbacks.FullScreenVideoAdCallback, AdCallbacks.InterstitialAdCallback, AdCallbacks.RewardVideoAdCallback,
        AdCallbacks.NativeAdCallback, AdCallbacks.BannerCallback, AdCallbacks.DrawCallback,
        AdCallbacks.InterstitialCallback {

    /**
     * Prefix of the entry onError writes for code Integer.MIN_VALUE, "error -2147483648 ", to
     * which the message is then appended.
     */
    static final String FAILED = "error " + Integer.MIN_VALUE + " ";

    final List<String> events = new ArrayList<>();
    /**
     * Overwritten by both onReady and onLoaded(View), so it holds whichever of them ran last.
     */
    Object ad;
    GMAdEcpmInfo info;
    /**
     * A wildcard so that both list callbacks can store here; the assignment from List<AdItemData>
     * compiles only because AdItemData is a NativeAdData.
     */
    List<? extends NativeAdData> ads;

    /** Runs what the stand-ins posted to the main looper. */
    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    public void onError(int code, String message) {
        events.add("error " + code + " " + message);
    }

    public void onReady(int type, Object ad) {
        events.add("ready " + type);
        this.ad = ad;
    }

    public void onLoaded(View view) {
        events.add("view");
        ad = view;
    }

    public void onAdShow(GMAdEcpmInfo info, Object extra) {
        events.add("show");
        this.info = info;
    }

    public void onAdsLoaded(List<NativeAdData> ads) {
        events.add("ads " + ads.size());
        this.ads = ads;
    }

    public void onLoaded(List<AdItemData> ads) {
        events.add("items " + ads.size());
        this.ads = ads;
    }

    public void onExposure(GMAdEcpmInfo info, Object extra) { events.add("exposure"); }

    public void onAdClicked() { events.add("clicked"); }

    public void onDismissed() { events.add("dismissed"); }

    public void onAdSkip() { events.add("skip"); }

    public void onTimeout() { events.add("timeout"); }

    public void onClick() { events.add("click"); }

    public void onClosed() { events.add("closed"); }

    public void onLoaded() { events.add("loaded"); }

    public void onAdReady() { events.add("adReady"); }

    public void onAdDismiss() { events.add("dismiss"); }

    /** For the callbacks that are handed views. */
    static class Views implements AdCallbacks.FeedAdCallback {
        final List<String> events = new ArrayList<>();

        public void onError(int code, String message) { events.add("error " + code + " " + message); }

        /**
         * Cannot sit in the outer class, because it erases to the same onLoaded(List) signature as
         * the AdItemData overload there.
         */
        public void onLoaded(List<View> views) { events.add("views " + views.size()); }
    }
}
