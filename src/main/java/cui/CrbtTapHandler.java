/*
 * A click action bound to an adapter and one wallpaper item. Invoking it hands both to the
 * adapter's static applyCrbtFor and returns its VoidResult; the tapped view is not passed on.
 */
package cui;

import android.view.View;

import app.ui.tabs.LiveWallpaperAdapter;
import data.remote.model.response.WallpaperListResponse;

/** A tap that sets the page's ringtone (CRBT). */
public class CrbtTapHandler implements ClickBinder.Action {
    private final LiveWallpaperAdapter adapter;
    private final WallpaperListResponse.DataBean item;

    public CrbtTapHandler(LiveWallpaperAdapter adapter, WallpaperListResponse.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public VoidResult invoke(View view) {
        return LiveWallpaperAdapter.applyCrbtFor(adapter, item);
    }
}
