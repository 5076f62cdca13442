// Stand-in for the utilcode library's obfuscated activity utilities: keeps the application and its resumed activity.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

public final class OooO00o {
    private static Application app;
    private static WeakReference<Activity> top = new WeakReference<>(null);

    private OooO00o() {
    }

    /** Starts keeping track of the application's activities (the library's init). */
    public static void init(Application application) {
        app = application;
        top = new WeakReference<>(null);
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                top = new WeakReference<>(a);
            }

            public void onActivityResumed(Activity a) {
                top = new WeakReference<>(a);
            }

            public void onActivityDestroyed(Activity a) {
                if (top.get() == a) {
                    top = new WeakReference<>(null);
                }
            }

            public void onActivityStarted(Activity a) {
            }

            public void onActivityPaused(Activity a) {
            }

            public void onActivityStopped(Activity a) {
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }
        });
    }

    static Application app() {
        return app;
    }

    /** The top (last created or resumed) activity that is still alive, or null. */
    public static Activity Oooo() {
        Activity activity = top.get();
        return activity == null || activity.isFinishing() ? null : activity;
    }
}
