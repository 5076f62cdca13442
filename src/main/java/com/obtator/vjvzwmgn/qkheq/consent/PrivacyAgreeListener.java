/*
 * Records the user's answer to a privacy dialog. On agreement it saves consent in ConsentStore,
 * the config and analytics and starts services. Then, only while the dialog activity is still
 * alive, it runs settings init, ad setup and startup tasks and lets the dialog continue. On
 * refusal it records the denial and touches nothing else. The dialog is held through a
 * WeakReference, so this listener does not keep it reachable.
 */
package com.obtator.vjvzwmgn.qkheq.consent;

import android.app.Activity;
import android.os.Build;

import androidx.annotation.Nullable;

import cui.AdManager;
import cui.AnalyticsManager;
import cui.ConfigRepository;
import cui.ConsentStore;
import cui.StartupTasks;

import java.lang.ref.WeakReference;

public class PrivacyAgreeListener implements PrivacyDialog.Callback {
    /**
     * Held weakly; onAgree reads it again and stops before the activity-dependent steps once it
     * has been cleared.
     */
    private final WeakReference<PrivacyDialog> activityRef;

    /**
     * When true, runPostAgreeTasks calls init even when needsInit reports false.
     */
    private final boolean persistOnAgree;

    public PrivacyAgreeListener(@Nullable PrivacyDialog activity, boolean persistOnAgree) {
        this.activityRef = new WeakReference<>(activity);
        this.persistOnAgree = persistOnAgree;
    }

    private void runPostAgreeTasks() {
        // Init runs if the settings report needing it or persistOnAgree is set; with needsInit
        // false and persistOnAgree false it is skipped.
        if (WeatherSettings.getInstance().needsInit() || persistOnAgree) {
            WeatherSettings.getInstance().init();
        }
    }

    @Override
    public void onAgree() {
        ConsentStore.setAgreed(WeatherSettings.getInstance(), true);

        // With delayed start on API 27 (O_MR1) or lower, starting services depends on the config
        // flag; on newer API levels, or without delayed start, services always start here.
        if (WeatherSettings.getInstance().isDelayedStart()
                && Build.VERSION.SDK_INT <= Build.VERSION_CODES.O_MR1) {
            if (ConfigRepository.getInstance().getConfig().isServiceInitEnabled()) {
                ConsentStore.initServices(WeatherSettings.getInstance());
            }
        } else {
            ConsentStore.initServices(WeatherSettings.getInstance());
        }
        // Consent is stored before the activity check below, so it is kept even when the dialog is
        // already gone.
        ConfigRepository.getInstance().getConfig().setPrivacyAgreed(true);
        AnalyticsManager.getInstance().onConsentGranted(WeatherSettings.getInstance());

        // Casts the dialog to Activity; if it was collected, is finishing or is destroyed, the
        // remaining setup and proceedAfterAgree are all skipped.
        if (activityRef.get() == null || ((Activity) activityRef.get()).isFinishing()
                || ((Activity) activityRef.get()).isDestroyed()) {
            return;
        }

        runPostAgreeTasks();

        AdManager.init(WeatherSettings.getInstance());

        // Any Throwable from the startup tasks is printed and swallowed, so onPrivacyAgreed and
        // proceedAfterAgree still run.
        try {
            StartupTasks.INSTANCE.run();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        WeatherSettings.getInstance().onPrivacyAgreed();
        this.activityRef.get().proceedAfterAgree();
    }

    /**
     * Mirrors the recording steps of onAgree with false; it starts no services and does not touch
     * the dialog.
     */
    public void onRefuse() {
        ConsentStore.setAgreed(WeatherSettings.getInstance(), false);
        ConfigRepository.getInstance().getConfig().setPrivacyAgreed(false);
        AnalyticsManager.getInstance().onConsentDenied(WeatherSettings.getInstance());
    }
}
