package com.soldavex.core.ui.base;

import android.app.Application;

/**
 * The application base of the app's checkers: gives them a Context (checkSelfPermission).
 */
public class AppBase extends Application {
}
