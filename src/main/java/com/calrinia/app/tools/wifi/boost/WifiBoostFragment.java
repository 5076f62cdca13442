/*
 * Runs a two-stage wifi boost screen: first a looping wifi animation with rotating step icons,
 * then a one-shot result animation, after which the result goes to the host activity. initData
 * reads the current network speed and picks a random speed figure. showConnectedWifi shows the
 * SSID and starts the first stage. Each icon rotation gets a listener object built with this
 * fragment, and public static helpers let outside code reach the private icon and result steps.
 * The animationFinished flag is cleared and set by the animation listeners and decides whether
 * back navigation is allowed.
 */
package com.calrinia.app.tools.wifi.boost;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.framework.ui.base.fragment.ViewBindingFragment;
import com.dorroro.junk.clean.callback.BoostStateCallback;
import com.helpers.app.common.util.tools.StatsReporter;
import com.helpers.app.common.util.tools.AnimationUtils;
import com.helpers.app.common.util.tools.NetworkUtils2;
import com.obtator.vjvzwmgn.qkheq.consent.ResourceIds;
import com.obtator.vjvzwmgn.qkheq.consent.AdConfig;
import com.torvitec.edfoffjv.axm.jiq.binding.WifiBoostBinding;

import cui.FirstIconListener;
import cui.ThirdIconListener;
import cui.SecondIconListener;
import cui.FourthIconListener;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;
import java.util.Random;

public class WifiBoostFragment extends ViewBindingFragment<WifiBoostBinding> {
    public void initParam(){}
    private static final String TAG = WifiBoostFragment.class.getSimpleName();

    /**
     * True only after the result animation ends; both animations clear it on start, and
     * onBackPressed refuses back navigation while it is false.
     */
    private boolean animationFinished;
    /**
     * Set by initData; until then getSpeedText returns an empty string.
     */
    private NetworkUtils2.NetWork networkSpeed;

    /**
     * Random figure chosen by initData, not a measurement; the result text shows it with a KB/s
     * suffix.
     */
    private float speedValue;

    /**
     * Can be null, so every use checks it; the no-arg constructor leaves it unset.
     */
    public BoostStateCallback callback;

    /**
     * Every icon rotation runs for 1000 ms; the false flag and the listener go straight to
     * AnimationUtils.rotateAnim.
     */
    private void rotateView(ImageView icon, AnimationUtils.IAnimationListener listener) {
        AnimationUtils.rotateAnim(icon, 1000L, false, listener);
    }

    /**
     * Marks the given icon done, then switches to the result stage through showResult.
     */
    private void showIconAndResult(ImageView icon) {
        icon.setImageResource(ResourceIds.drawable.ic_boost_done);
        showResult();
    }

    /**
     * Marks the passed icon done, then rotates firstIcon, which need not be the same view as the
     * argument.
     */
    private void animateFirstIcon(ImageView icon) {
        icon.setImageResource(ResourceIds.drawable.ic_boost_done);
        rotateView(getBinding().firstIcon, new FirstIconListener(this));
    }

    /**
     * Second stage: a one-shot Lottie animation from the process_result assets, whose end leads to
     * the ad layer or to result delivery.
     */
    private void playProcessResultAnim(LottieAnimationView animView) {
        animView.setAnimation("process_result/data.json");
        animView.setImageAssetsFolder("process_result/images");
        animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Blocks back navigation again while the result animation plays.
                animationFinished = false;

                // Shows the result layout 1500 ms into the animation, unless the activity is gone
                // or finishing by then.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            getBinding().resultLayout.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1500);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Set first, so back navigation already works during the 1000 ms ad display
                    // that may follow.
                    animationFinished = true;
                    // Needs the fragment to have arguments, because it reads the extra_from_in_app
                    // flag from them.
                    StatsReporter.onTagMap(getContext(), 622003, "9", getArguments().getBoolean("extra_from_in_app"));
                    // With ads on, adLayout shows for 1000 ms before delivery, and the banner
                    // stays hidden when all ads are disabled; an end at time t delivers at t+1000
                    // ms.
                    if (AdConfig.getInstance().isShowAd()) {
                        getBinding().adLayout.setVisibility(View.VISIBLE);
                        boolean isDisableAll = AdConfig.getInstance().isDisableAll();
                        getBinding().bannerAdLayout.setVisibility(isDisableAll ? View.GONE : View.VISIBLE);
                        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Hides the ad layer, then delivers through showResultIfAlive,
                                // which checks the activity again.
                                getBinding().adLayout.setVisibility(View.GONE);
                                animationFinished = true;
                                showResultIfAlive();
                            }
                        }, 1000);
                    } else {
                        // Without ads the result is delivered at once.
                        showResultIfAlive();
                    }
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animView.playAnimation();
    }

    private void animateSecondIcon(ImageView icon) {
        icon.setImageResource(ResourceIds.drawable.ic_boost_done);
        rotateView(getBinding().secondIcon, new SecondIconListener(this));
    }

    /**
     * First stage: the wifi_boost animation repeats forever, so it never ends by itself;
     * showResult and onBackPressed cancel it.
     */
    private void playWifiBoostAnim(LottieAnimationView animView) {
        animView.setAnimation("wifi_boost/data.json");
        animView.setImageAssetsFolder("wifi_boost/images");
        animView.setRepeatCount(ValueAnimator.INFINITE);
        animView.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Tells the callback the boost has started before back navigation is blocked.
                if (callback != null) {
                    callback.onAnimationStart();
                }
                animationFinished = false;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
        animView.playAnimation();
    }

    private void animateThirdIcon(ImageView icon) {
        icon.setImageResource(ResourceIds.drawable.ic_boost_done);
        rotateView(getBinding().thirdIcon, new ThirdIconListener(this));
    }

    /**
     * Notifies the callback first. Then, if the activity is alive and implements WifiBoostHost, it
     * writes extra_result_desc into the fragment's own arguments bundle and passes that bundle to
     * the full video ad path when the host has an ad, or to the result fragment otherwise.
     */
    private void deliverResult() {
        if (callback != null) {
            callback.onAnimationEnd(getActivity(), "wifi_boost_type");
        }
        if (getActivity() != null && !getActivity().isFinishing()
                && getActivity() instanceof WifiBoostHost) {
            Bundle bundle = getArguments();
            // Fills network_optimize with the speed text and with speedValue plus KB/s; a
            // speedValue of 42.4 becomes 42.4KB/s.
            bundle.putString("extra_result_desc", getResources().getString(ResourceIds.string.network_optimize, getSpeedText(), getSpeedValue() + "KB/s"));
            if (((WifiBoostHost) getActivity()).getFullVideoAd() != null) {
                ((WifiBoostHost) getActivity()).onShowFullVideoAd(bundle, ((WifiBoostHost) getActivity()).getFullVideoAd());
            } else {
                ((WifiBoostHost) getActivity()).onShowResultFragment(bundle);
            }
        }
    }

    /**
     * Shared guard for every delivery path; deliverResult repeats the same check before it touches
     * the host.
     */
    private void showResultIfAlive() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            deliverResult();
        }
    }

    /**
     * Rotates fourthIcon; showConnectedWifi calls this as its first icon step.
     */
    private void animateFourthIcon() {
        rotateView(getBinding().fourthIcon, new FourthIconListener(this));
    }

    /**
     * Tracks whether the fragment is between onPause and onResume.
     */
    private boolean paused = false;

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        paused = false;
    }

    /**
     * The framework re-creates fragments through this no-arg constructor, which leaves callback
     * null.
     */
    public WifiBoostFragment() {}

    public WifiBoostFragment(BoostStateCallback callback) {
        this.callback = callback;
    }


    /**
     * Static bridges to private methods, callable by code that holds only a fragment reference.
     */
    public static void showResultIcon(WifiBoostFragment wifiBoostFragment, ImageView fourthIcon) {
        wifiBoostFragment.showIconAndResult(fourthIcon);
    }

    public static void startFirstIconAnim(WifiBoostFragment wifiBoostFragment, ImageView secondIcon) {
        wifiBoostFragment.animateFirstIcon(secondIcon);
    }


    public static void startSecondIconAnim(WifiBoostFragment wifiBoostFragment, ImageView thirdIcon) {
        wifiBoostFragment.animateSecondIcon(thirdIcon);
    }

    
    public static void startThirdIconAnim(WifiBoostFragment wifiBoostFragment, ImageView fourthIcon) {
        wifiBoostFragment.animateThirdIcon(fourthIcon);
    }

    /**
     * Returns the value it stores, so a caller can use it inside an expression.
     */
    public static boolean setAnimationFinished(WifiBoostFragment wifiBoostFragment, boolean b) {
        wifiBoostFragment.animationFinished = b;
        return b;
    }

    public static void finishAnimation(WifiBoostFragment wifiBoostFragment) {
        wifiBoostFragment.showResultIfAlive();
    }

    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return ResourceIds.layout.fragment_wifi_boost;
    }


    /**
     * Starts the first stage: shows the current SSID, starts the looping animation and begins the
     * icon rotations.
     */
    public void showConnectedWifi() {
        getBinding().ssidText.setText(NetworkUtils2.getCurrentSSID(getContext()));
        playWifiBoostAnim(getBinding().wifiBoostAnim);
        animateFourthIcon();
    }

    /**
     * Reads the current network speed, then picks speedValue at random: 10 to 99 plus a fraction
     * when the unit is KB/s, otherwise 50 to 849 plus a fraction.
     */
    public void initData() {
        networkSpeed = NetworkUtils2.getCurrentNetworkSpeed(getActivity());
        if (networkSpeed.getUnit().equals("KB/s")) {
            // nextInt(90) + 10 gives 10 to 99, for example 42.
            float t1 = new Random().nextInt(90) + 10;
            // Locale.ROOT keeps a dot as the decimal separator, so Float.parseFloat can read the
            // text whatever the default locale is.
            DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
            // Rounds nextFloat to one decimal, giving 0.0 to 1.0, since 0.96 rounds up to 1.0;
            // 0.37 becomes 0.4, which with 42 makes speedValue 42.4.
            float t2 = Float.parseFloat(df.format(new Random().nextFloat()));
            speedValue = t1 + t2;
        } else {
            // nextInt(800) + 50 gives 50 to 849.
            float t1 = new Random().nextInt(800) + 50;
            DecimalFormat df = new DecimalFormat("##0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
            float t2 = Float.parseFloat(df.format(new Random().nextFloat()));
            speedValue = t1 + t2;
        }
    }

    /**
     * Joins speed and unit with no space, so a speed of 3.2 and unit MB/s give 3.2MB/s.
     */
    public String getSpeedText() {
        return networkSpeed != null ? networkSpeed.getSpeed() + networkSpeed.getUnit() : "";
    }

    /**
     * Switches to the second stage: stops the looping animation if it still runs, hides the scan
     * container and starts the result animation. Does nothing once the activity is gone or
     * finishing.
     */
    public void showResult() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (getBinding().wifiBoostAnim != null
                    && getBinding().wifiBoostAnim.isAnimating()) {
                getBinding().wifiBoostAnim.cancelAnimation();
            }
            getBinding().scanContainer.setVisibility(View.GONE);
            getBinding().processResultContainer.setVisibility(View.VISIBLE);
            playProcessResultAnim(getBinding().processResultAnim);
        }
    }

    public float getSpeedValue() {
        return speedValue;
    }

    /**
     * Reports false and shows a tip while any stage is running. Once the flag is set it stops a
     * still-running wifi animation and reports true.
     */
    public boolean onBackPressed() {
        if (!animationFinished) {
            Toast.makeText(getContext(), ResourceIds.string.clean_anim_back_tip, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (getBinding() != null && getBinding().wifiBoostAnim != null
                && getBinding().wifiBoostAnim.isAnimating()) {
            getBinding().wifiBoostAnim.cancelAnimation();
        }
        return true;
    }
}
