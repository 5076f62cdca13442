// Stand-in for the Fox ad SDK: a native splash ad; its view is a placeholder image (see Placeholder).
package com.lechuan.midunovel.view.holder;

import android.view.View;
import android.widget.ImageView;

public class FoxSplashAd {

    private final ImageView view;

    FoxSplashAd(ImageView view) {
        this.view = view;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        view.setScaleType(scaleType);
    }

    public View getView() {
        return view;
    }
}
