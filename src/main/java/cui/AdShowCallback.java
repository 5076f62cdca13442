/*
 * A result callback bound to one adapter, frame layout and page position. When a view arrives, it
 * passes all four to the adapter's static showAdViewFor, so the adapter decides what a null view
 * means.
 */
package cui;

import android.view.View;
import android.widget.FrameLayout;

import app.ui.tabs.LiveWallpaperAdapter;

/** Puts the ad view it is given (or, none, asks again) into a pager's ad slot. */
public class AdShowCallback implements ResultCallback<View> {
    private final LiveWallpaperAdapter adapter;
    private final FrameLayout layout;
    private final int position;

    public AdShowCallback(LiveWallpaperAdapter adapter, FrameLayout layout, int position) {
        this.adapter = adapter;
        this.layout = layout;
        this.position = position;
    }

    @Override
    public void onResult(View ad) {
        LiveWallpaperAdapter.showAdViewFor(adapter, layout, position, ad);
    }
}
