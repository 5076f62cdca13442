/*
 * Application subclass that publishes itself through a static instance in onCreate, starts Utils,
 * and adds a widget-update task to StartupTasks. Its switches are read from Prefs on every call,
 * each with a fixed default. The initialized flag only records that init has been called, so
 * needsInit answers true until then.
 */
package com.obtator.vjvzwmgn.qkheq.consent;

import android.app.Application;
import android.provider.Settings;
import android.util.Log;

import com.blankj.utilcode.util.Utils;
import com.weather.app.widget.WeatherWidgetProvider;

import cui.Prefs;
import cui.StartupTasks;

/** The application. Its switches are kept in the preferences (the remote config that would fill them is beyond the app). */
public class WeatherSettings extends Application {
    /**
     * Null until onCreate runs.
     */
    private static WeatherSettings instance;
    private final RemoteConfig remoteConfig = new RemoteConfig();
    private boolean initialized;

    public static WeatherSettings getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored before any other step so code run during startup can already reach getInstance.
        instance = this;
        Utils.init(this);
        // The lambda captures this application as the Context for the widget broadcast.
        StartupTasks.INSTANCE.add(() -> WeatherWidgetProvider.sendWidgetUpdateBroadcast(this));
    }

    public boolean needsInit() {
        return !initialized;
    }

    public void init() {
        initialized = true;
        Log.i("WeatherSettings", "settings initialised");
    }

    /** Services wait for the config's switch on old systems. */
    public boolean isDelayedStart() {
        return Prefs.get("delayed_start", false);
    }

    public void onPrivacyAgreed() {
        Log.i("WeatherSettings", "privacy agreed");
    }

    public RemoteConfig getRemoteConfig() {
        return remoteConfig;
    }

    /**
     * A boxed Boolean whose default of true means allowed until a preference says otherwise.
     */
    public Boolean isPinWidgetAllowed() {
        return Prefs.get("pin_widget_allowed", true);
    }

    public Boolean isPinWidgetRestricted() {
        return Prefs.get("pin_widget_restricted", false);
    }

    public boolean isPinWidgetRestrictionPassed() {
        return Prefs.get("pin_widget_passed", false);
    }

    /** The settings pages the app opens. */
    public enum Target {
        /**
         * Each constant carries the Settings intent action of its page.
         */
        WRITE_SETTINGS(Settings.ACTION_MANAGE_WRITE_SETTINGS);

        public final String action;

        Target(String action) {
            this.action = action;
        }
    }

    public static class RemoteConfig {
        public boolean isPinWidgetEnabled() {
            return Prefs.get("pin_widget", true);
        }
    }
}
