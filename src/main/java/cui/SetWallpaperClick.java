/*
 * Captures one adapter and one list item so a click calls the adapter's static
 * bindWallpaperClickFor with both and the clicked view; each row needs its own instance.
 */
package cui;

import android.view.View;

import app.ui.tabs.LiveWallpaperAdapter;
import data.remote.model.response.WallpaperListResponse;

/** The click listener of a page's set-wallpaper button. */
public class SetWallpaperClick implements View.OnClickListener {
    private final LiveWallpaperAdapter adapter;
    private final WallpaperListResponse.DataBean item;

    public SetWallpaperClick(LiveWallpaperAdapter adapter, WallpaperListResponse.DataBean item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        LiveWallpaperAdapter.bindWallpaperClickFor(adapter, item, view);
    }
}
