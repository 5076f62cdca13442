/*
 * Binds one adapter and item so a tap runs the adapter's static applyWallpaperFor with them and
 * returns what that call returns.
 */
package cui;

import android.view.View;

import app.ui.tabs.LiveWallpaperAdapter;
import data.remote.model.response.WallpaperListResponse;

/** A tap that sets the page's live wallpaper. */
public class WallpaperTapHandler implements ClickBinder.Action {
    private final LiveWallpaperAdapter adapter;
    private final WallpaperListResponse.DataBean item;

    public WallpaperTapHandler(LiveWallpaperAdapter adapter, WallpaperListResponse.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public VoidResult invoke(View view) {
        return LiveWallpaperAdapter.applyWallpaperFor(adapter, item);
    }
}
