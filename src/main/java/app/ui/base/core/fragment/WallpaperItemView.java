/*
 * Each getter looks up its child by id on every call. So each returns null until a layout
 * containing that id has been inflated into, or added to, this view.
 */
package app.ui.base.core.fragment;

import android.awall.projects.ctstream.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** One wallpaper page: its preview image and the buttons that set it as live wallpaper or ringtone. */
public class WallpaperItemView extends FrameLayout {

    public WallpaperItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ImageView getThumb() {
        return findViewById(R.id.iv_thumb);
    }

    public View getSettingWallpaperView() {
        return findViewById(R.id.btn_set_wallpaper);
    }

    public View getSettingCoolRingView() {
        return findViewById(R.id.btn_set_crbt);
    }
}
