/*
 * Receives the result of a native ad request for one pager slot of LiveWallpaperAdapter. On
 * success, the first delivered view fills the slot's frame. On a first failure for that item, a
 * RetryLoadTask is scheduled 5 seconds later. On a second failure, the item is dropped from the
 * adapter's list and a NotifyChangeTask rebuilds the pages on the UI thread. The bean is captured
 * when the callback is built, so later steps can find the item even after positions shift.
 */
package app.ui.tabs;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import cui.AdLoader;
import cui.StringCodec;

import data.remote.model.response.WallpaperListResponse;

import java.util.List;

public class AdLoadCallback implements AdLoader.AdLoadListener {
    public AdLoadCallback(LiveWallpaperAdapter a, FrameLayout fl, int i, Activity activity) {
        this.adapter = a;
        this.layout = fl;
        this.position = i;
        this.activity = activity;
        // The bean is read here, so position must be a valid index into the adapter's list at
        // construction time; RetryLoadTask later looks this bean up again by identity.
        this.bean = a.beans.get(i);
    }

    final LiveWallpaperAdapter adapter;
    final FrameLayout layout;
    final int position;
    final Activity activity;
    final WallpaperListResponse.DataBean bean;

    @Override
    public void onLoaded(List<View> views) {
        // A null or empty result leaves the frame untouched; only the first view is used if
        // several arrive.
        if (views == null || views.size() == 0) return;
        View view = views.get(0);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        layout.setVisibility(View.VISIBLE);
        // Clearing first makes a reloaded ad replace the previous one instead of stacking inside
        // the frame.
        layout.removeAllViews();
        layout.addView(view, lp);
    }

    @Override
    public void onError(int code, String err) {
        StringCodec.decode("");
        new StringBuilder().append(code).append(StringCodec.decode("")).append(err).append(StringCodec.decode(""))
                .append(position).append(StringCodec.decode("")).append(adapter.beans.size());
        // Set.add is true only when the bean was not already present, so each bean gets one
        // delayed retry; LiveWallpaperAdapter.retryLoadAd removes it again to allow another.
        if (adapter.adRetried.add(bean)) {
            StringCodec.decode("");
            new StringBuilder().append(code).append(StringCodec.decode("")).append(err)
                    .append(StringCodec.decode("")).append(position);
            // The handler is bound to the calling thread's Looper, so this callback must arrive on
            // a thread that has one.
            new Handler(Looper.myLooper()).postDelayed(new RetryLoadTask(this), 5000L);
        } else {

            // Removal is by object, not index, so it still works after other items have shifted.
            adapter.beans.remove(bean);
            // PagerAdapter changes are notified on the UI thread; with getItemPosition returning
            // POSITION_NONE, every page is rebuilt, so the removed slot disappears.
            activity.runOnUiThread(new NotifyChangeTask(this));
            StringCodec.decode("");
            new StringBuilder().append(code).append(StringCodec.decode("")).append(err)
                    .append(StringCodec.decode("")).append(position)
                    .append(StringCodec.decode("")).append(adapter.beans.size());
        }
    }

    @Override
    public void onShow(View view) {

    }

    @Override
    public void onClick(View view) {

    }
}
