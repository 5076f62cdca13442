/*
 * Trampoline activity with no UI: it starts MainActivity with a null second argument and finishes
 * at once, so it does not stay in the back stack.
 */
package com.weather.app.widget;

import android.app.Activity;
import android.os.Bundle;

import wallpaper.app.ui.main.MainActivity;

/** Opened by a tap on the weather widget: goes on to the main screen. */
public class WidgetLaunchActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MainActivity.start(this, null);
        finish();
    }
}
