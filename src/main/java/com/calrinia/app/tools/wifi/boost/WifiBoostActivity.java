/*
 * Hosts a WifiBoostFragment, made with this activity as its host, and shows the boost result in
 * its own resultText view. When AdConfig allows ads, onCreate also starts loading a full-screen
 * video ad. A result reaches the screen in one of two ways: directly through onShowResultFragment,
 * or stored in pendingResult by onShowFullVideoAd and shown from onAdDismiss once the ad closes.
 */
package com.calrinia.app.tools.wifi.boost;

import android.app.Activity;
import android.awall.projects.ctstream.R;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.bytedance.msdk.api.GMAdEcpmInfo;
import com.dorroro.junk.clean.callback.BoostStateCallback;
import com.obtator.vjvzwmgn.qkheq.consent.AdConfig;

import ad.vendor.adapter.AdCallbacks;
import ad.vendor.adapter.FullScreenVideoAd;

import cui.AdManager;

/**
 * Hosts the Wi-Fi boost screen: starts the boost, takes the state callbacks, and shows the
 * result text it is handed (after the pending full video ad, if one is loaded).
 */
public class WifiBoostActivity extends FragmentActivity implements WifiBoostHost, BoostStateCallback {

    private static final String TAG = "WifiBoostActivity";

    private WifiBoostFragment fragment;
    private TextView resultText;
    /**
     * Set on the first onStart so showConnectedWifi runs once per activity instance, not on every
     * return to the foreground.
     */
    private boolean boostStarted;
    private FullScreenVideoAd fullVideoAd;
    /** The result waiting for the full video ad to close. */
    private Bundle pendingResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wifi_boost);
        resultText = findViewById(R.id.result_text);
        fragment = new WifiBoostFragment(this);
        Bundle extras = getIntent().getExtras();
        // Intent extras, or an empty Bundle when there are none, so the fragment never gets null
        // arguments.
        fragment.setArguments(extras != null ? extras : new Bundle());
        // commitNow runs the transaction at once instead of queueing it, so the fragment is added
        // before onCreate returns.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.wifi_boost_container, fragment).commitNow();
        // With ads off, fullVideoAd stays null and getFullVideoAd then always answers null.
        if (AdConfig.getInstance().isShowAd()) {
            fullVideoAd = new FullScreenVideoAd(this);
            fullVideoAd.loadAd(this, AdManager.slot("full_video"), false, new AdCallbacks.FullScreenAdCallback() {
                @Override
                public void onError(int code, String message) {
                    Log.i(TAG, "full video ad not loaded: " + code + " " + message);
                }

                @Override
                public void onLoaded() {
                }

                @Override
                public void onAdReady() {
                }

                @Override
                public void onAdShow(GMAdEcpmInfo info, Object extra) {
                }

                @Override
                public void onAdClicked() {
                }

                @Override
                public void onAdDismiss() {
                    // Only a result stored by onShowFullVideoAd is shown here; clearing it stops a
                    // later dismiss from showing it again.
                    if (pendingResult != null) {
                        onShowResultFragment(pendingResult);
                        pendingResult = null;
                    }
                }

                @Override
                public void onAdSkip() {
                }
            });
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!boostStarted) {
            boostStarted = true;
            fragment.showConnectedWifi();
        }
    }

    @Override
    public void onBackPressed() {
        // The fragment decides: only when it returns true does the activity run the default back
        // handling.
        if (fragment.onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onAnimationStart() {
        Log.i(TAG, "boost started");
    }

    @Override
    public void onAnimationEnd(Activity activity, String type) {
        Log.i(TAG, "boost ended: " + type);
    }

    @Override
    public FullScreenVideoAd getFullVideoAd() {
        // A loaded ad that is not ready counts as absent, so callers get either a ready ad or
        // null.
        return fullVideoAd != null && fullVideoAd.isReady() ? fullVideoAd : null;
    }

    @Override
    public void onShowFullVideoAd(Bundle result, FullScreenVideoAd ad) {
        pendingResult = result;
        // When show answers false, the result is shown at once rather than waiting for a dismiss.
        if (!ad.show(this)) {
            onShowResultFragment(result);
        }
    }

    @Override
    public void onShowResultFragment(Bundle result) {
        resultText.setText(result.getString("extra_result_desc"));
        resultText.setVisibility(View.VISIBLE);
    }
}
