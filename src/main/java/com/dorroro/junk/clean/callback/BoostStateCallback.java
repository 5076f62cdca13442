/*
 * Lets a boost animation report its start, and its end with the activity and a type string.
 */
package com.dorroro.junk.clean.callback;

import android.app.Activity;

/** Told when a boost animation starts, and when it ends with the boost's type. */
public interface BoostStateCallback {

    void onAnimationStart();

    void onAnimationEnd(Activity activity, String type);
}
