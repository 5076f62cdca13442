// Stand-in for the ImmersionBar library: a transparent status bar with dark or light icons.
package com.gyf.immersionbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;

public final class ImmersionBar {
    private final Activity activity;
    private boolean darkFont;

    public ImmersionBar(Activity activity) {
        this.activity = activity;
    }

    /** Dark status bar icons (for a light page) when true. */
    public ImmersionBar oOO00O(boolean dark) {
        darkFont = dark;
        return this;
    }

    /** Applies the bar to the activity's window. */
    public void o00000oo() {
        Window window = activity.getWindow();
        window.setStatusBarColor(Color.TRANSPARENT);
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        flags = darkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }
}
