// Stand-in for the Fox ad SDK: a native info (feed) ad; its view is a placeholder (see Placeholder).
package com.lechuan.midunovel.view.holder;

import android.view.View;

public class FoxInfoAd {

    private final View view;

    FoxInfoAd(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }
}
