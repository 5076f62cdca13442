/*
 * Nested holder classes mirror R's layout, drawable, string and id groups, so code can write
 * ResourceIds.layout.x as it would with R. Each constant copies the matching R value and always
 * equals R's id.
 */
package com.obtator.vjvzwmgn.qkheq.consent;

import android.awall.projects.ctstream.R;

/** The app's R under the name this package's callers use: the same resource ids. */
public final class ResourceIds {

    private ResourceIds() {
    }

    /**
     * Only the resources listed here can be reached through this class; a new one needs its own
     * line copying R.
     */
    public static final class layout {
        public static final int fragment_wifi_boost = R.layout.fragment_wifi_boost;
        public static final int aapctlgiiy_ = R.layout.aapctlgiiy_;
        public static final int aapctlgijdl = R.layout.aapctlgijdl;
    }

    public static final class drawable {
        public static final int ic_boost_done = R.drawable.ic_boost_done;
    }

    public static final class string {
        public static final int network_optimize = R.string.network_optimize;
        public static final int clean_anim_back_tip = R.string.clean_anim_back_tip;
    }

    public static final class id {
        public static final int img_junk_icon = R.id.img_junk_icon;
        public static final int img_junk_select = R.id.img_junk_select;
        public static final int tv_junk_name = R.id.tv_junk_name;
        public static final int tv_junk_size = R.id.tv_junk_size;
        public static final int tv_junk_version = R.id.tv_junk_version;
        public static final int lottie_animation_stars = R.id.lottie_animation_stars;
        public static final int lottie_animation_view = R.id.lottie_animation_view;
    }
}
