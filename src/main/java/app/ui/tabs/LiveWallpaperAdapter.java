/*
 * Feeds a ViewPager with wallpaper pages, where some list items are ad slots marked by isAd.
 * instantiateItem reuses recycled non-ad views and registers each ad page's frame by position in
 * adFrames, which loadAd and refreshAd fill later. Applying a wallpaper runs as a chain: the tap
 * handler calls applyWallpaper, requireAdThen shows a reward or full-screen ad,
 * WallpaperApplyCallback requests permissions, AdSubscriber fetches the URL, and the option dialog
 * chooses a muted or sound wallpaper. The shared list beans is mutated by AdLoadCallback, which is
 * why getItemPosition forces a full rebuild.
 */
package app.ui.tabs;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.awall.projects.ctstream.R;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import media.video.cache.preload.core.PreloadCache;

import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cui.AdManager;
import cui.AdPolicy;
import cui.AdShowCallback;
import cui.Analytics;
import cui.ClickBinder;
import cui.ColumnIds;
import cui.CrbtTapHandler;
import cui.FullScreenAd;
import cui.LoadingDialog;
import cui.OptionDialog;
import cui.Prefs;
import cui.ProgressUi;
import cui.RequestCallback;
import cui.ResourceHelper;
import cui.ResultCallback;
import cui.RewardAd;
import cui.SetCoolRingClick;
import cui.SetWallpaperClick;
import cui.StringCodec;
import cui.TopDialog;
import cui.VoidResult;
import cui.WallpaperApi;
import cui.WallpaperSettings;
import cui.WallpaperTapHandler;

import common.ui.dialog.tips.helper.MessageHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import ads.listener.FullScreenAdListener;

import app.ui.base.core.fragment.WallpaperItemView;

import core.app.runtime.base.AppContext;
import core.app.runtime.base.NativeAdManager;

import data.remote.model.response.CategoryResponse;
import data.remote.model.response.WallpaperListResponse;

/**
 * Pager adapter for the live wallpaper list.
 */
public class LiveWallpaperAdapter extends PagerAdapter {
    private static final String TAG = "LiveWallpaperAdapter";

    /**
     * Holds only non-ad page views given back by destroyItem; instantiateItem takes them from the
     * front.
     */
    private List<View> recycledViews = new ArrayList<>();
    /**
     * Maps a pager position to the ad frame of a live ad page; entries are added in
     * instantiateItem and dropped in destroyItem.
     */
    private SparseArray<FrameLayout> adFrames = new SparseArray<>();
    /**
     * Beans whose ad load has already failed once and been rescheduled; a second failure while
     * present removes the bean from the list.
     */
    Set<WallpaperListResponse.DataBean> adRetried = new HashSet<>();
    Activity activity;
    private boolean adLoading;

    public LiveWallpaperAdapter(List<WallpaperListResponse.DataBean> list, Activity activity) {
        // The caller's list is kept by reference, so removals made by AdLoadCallback change that
        // same list.
        this.beans = list;
        this.activity = activity;
    }

    private LoadingDialog loadingDialog;
    /**
     * Package-visible so AdSubscriber can dismiss it once the permission result arrives.
     */
    TopDialog topDialog;
    private OptionDialog optionDialog;

    List<WallpaperListResponse.DataBean> beans;
    private CategoryResponse.DataBean.ColsBean column;

    /**
     * Both outcomes close the loading dialog; on success, the returned string becomes the URL that
     * the option dialog applies.
     */
    void requestWallpaperUrl(String url) {
        WallpaperApi.requestUrl(url, new RequestCallback() {
            @Override
            public void onError(String message) {
                dismissDialog(loadingDialog);
                LogUtils.dTag(TAG, message);
            }

            @Override
            public void onStart() {
                LogUtils.dTag(TAG, StringCodec.decode(""));
            }

            @Override
            public void onSuccess(String result) {
                dismissDialog(loadingDialog);
                showOptionDialog(result);
            }
        });
    }

    /**
     * The parameter shadows the field; a null or already hidden dialog is ignored.
     */
    private void dismissDialog(LoadingDialog loadingDialog) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Each call replaces the field with a new dialog, so dismissDialog only reaches the most
     * recent one.
     */
    void showLoadingDialog() {
        loadingDialog = new LoadingDialog(activity, LoadingDialog.Mode.LOAD);
        loadingDialog.show();
    }

    void showTopDialog() {
        topDialog = new TopDialog(activity);
        topDialog.getWindow().setGravity(Gravity.TOP);
        topDialog.show();
    }

    /**
     * The choice is read when the dialog is dismissed: UNKOWN posts false on the event bus, MUTE
     * applies the wallpaper without sound, and SOUND applies it with sound.
     */
    private void showOptionDialog(String url) {
        optionDialog = new OptionDialog(activity);
        optionDialog.getWindow().setGravity(Gravity.BOTTOM);
        optionDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                switch (optionDialog.getSelectedOption()) {
                    case UNKOWN:
                        LiveEventBus.get(StringCodec.decode("")).post(false);
                        break;
                    case MUTE:
                        LogUtils.dTag(TAG, StringCodec.decode(""));
                        WallpaperSettings.apply(activity, url, false);
                        break;
                    case SOUND:
                        LogUtils.dTag(TAG, StringCodec.decode(""));
                        WallpaperSettings.apply(activity, url, true);
                        break;
                    default:
                        break;
                }
            }
        });
        optionDialog.show();
    }

    /**
     * Works only for a position whose ad page is currently instantiated and whose item is an ad;
     * otherwise nothing is requested.
     */
    public void refreshAd(int position, String from) {
        FrameLayout layout = adFrames.get(position);
        if (layout == null) return;
        if (beans.get(position).isAd()) {
            NativeAdManager.getInstance().requestAdView(new AdShowCallback(this, layout, position));
        }
    }

    /**
     * Logs event 100401 with the column id, records that id as the current column, then starts the
     * ad-gated apply flow; it always returns null.
     */
    private VoidResult applyWallpaper(WallpaperListResponse.DataBean item) {
        LogUtils.dTag(TAG, StringCodec.decode(""));
        Analytics.logEvent(AppContext.getInstance(), 100401, ColumnIds.of(column));
        WallpaperSettings.currentColumn = ColumnIds.of(column);
        String url = item.getUrl();
        applyWallpaperUrl(url);
        return null;
    }

    /**
     * Builds the tip text by formatting the item id into a decoded template, shows it, and logs
     * event 100407; it always returns null.
     */
    private VoidResult applyCrbt(WallpaperListResponse.DataBean item) {
        String tips = String.format(StringCodec.decode(""),
                item.getId());
        showCrbtTip(tips);
        LogUtils.dTag(TAG, StringCodec.decode(""));
        Analytics.logEvent(AppContext.getInstance(), 100407, StringCodec.decode(""));
        return null;
    }

    /**
     * Posts true on the event bus before the ad gate starts; the permission result or the option
     * dialog posts false on paths where applying does not go ahead.
     */
    private void applyWallpaperUrl(String url) {
        LiveEventBus.get(StringCodec.decode("")).post(true);
        requireAdThen(new WallpaperApplyCallback(this, url));
    }

    private void bindSetWallpaperClick(WallpaperListResponse.DataBean item, View viewById) {
        ClickBinder.bind(viewById, new WallpaperTapHandler(this, item));
    }

    private void bindSetCoolRingClick(WallpaperListResponse.DataBean item, View viewById) {
        ClickBinder.bind(viewById, new CrbtTapHandler(this, item));
    }

    /**
     * Requests a native ad for the slot; the result is handled by {@link AdLoadCallback}.
     */
    void loadAd(Activity activity, FrameLayout adLayout, int position) {
        // Asks for exactly one native ad; the callback is tied to this frame and position so it
        // can fill or retry the slot.
        AdManager.INSTANCE.loadNativeAd(activity, StringCodec.decode(""), 1,
                new AdLoadCallback(this, adLayout, position, activity));
    }

    /**
     * A non-null ad replaces the frame's content, fills it, and animates one property from 0 to 1
     * as it appears.
     */
    private void showAdView(FrameLayout adLayout, int position, View ad) {
        if (ad != null) {
            adLayout.setVisibility(View.VISIBLE);
            adLayout.removeAllViews();
            LogUtils.iTag(TAG, StringCodec.decode("") + ad.getId(),
                    StringCodec.decode("") + adLayout.getId());
            adLayout.addView(ad, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT));
            ObjectAnimator.ofFloat(ad, StringCodec.decode(""), 0f, 1f).start();
        } else {
            // No ad view delivered: reset the retry flag and request a new one.
            retryLoadAd(activity, adLayout, position);
        }
    }

    private void retryLoadAd(Activity activity, FrameLayout adLayout, int position) {
        // Clearing the retry mark gives the new request its own one-retry allowance in
        // AdLoadCallback.onError; position must still be a valid index.
        adRetried.remove(beans.get(position));

        loadAd(activity, adLayout, position);
    }

    /**
     * The progress UI stays up until the ad closes or fails; the callback gets true only when it
     * closed without being skipped.
     */
    private void showRewardAd(ResultCallback<Boolean> callback) {
        ProgressUi.show();
        RewardAd.getInstance().show(new RewardAd.RewardListener() {
            // A per-listener flag, so each reward ad starts unskipped.
            public boolean skipped = false;

            @Override
            public void onLoaded() {}

            @Override
            public void onClick() {}

            @Override
            public void onSkip() {
                skipped = true;
            }

            @Override
            public void onComplete() {}
            @Override
            public void onReward() {}
            @Override
            public void onClosed() { ProgressUi.hide();
                // For example, skip then close gives false, and close without a skip gives true.
                callback.onResult(!skipped);
            }

            @Override
            public void onError() {
                ProgressUi.hide();
                // A failed reward ad reports false just like a skipped one.
                callback.onResult(false); }
        });
    }

    private void showCrbtTip(String text) {
        MessageHelper.showMessage(activity, text, ResourceHelper.getString(R.string.set_crbt), true);
    }

    /**
     * Reads an integer preference that defaults to 3; only a stored value of 1 selects the reward
     * ad, so the default leads to the full-screen ad.
     */
    private boolean isAdEnabled() {
        return (Integer) Prefs.get(StringCodec.decode(""), 3) == 1;
    }

    /**
     * Returns this so it can be chained after the constructor.
     */
    public LiveWallpaperAdapter setColumn(CategoryResponse.DataBean.ColsBean column) {
        this.column = column;
        return this;
    }

    /**
     * Decides which ad, if any, gates an action and reports the outcome through the callback
     * exactly once on each shown path.
     */
    public void requireAdThen(ResultCallback<Boolean> callback) {
        // When ads are disallowed or the user is ad-free, it answers false at once without showing
        // anything.
        if (!AdPolicy.adsAllowed() || AdPolicy.isAdFree()) {
            callback.onResult(false);
            return;
        }
        if (isAdEnabled()) {
            // A restricted user on the reward path also gets false without an ad.
            if (AdPolicy.isRestricted()) {
                if (callback != null) callback.onResult(false);
                return;
            }
            showRewardAd(callback);
        } else {
            // The full-screen path shows progress when the ad appears, then reports false on
            // failure and true when it is closed.
            FullScreenAd.getInstance().show(new FullScreenAdListener() {
                @Override
                public void fullShow() {
                    ProgressUi.show();
                }

                @Override
                public void fullFail(int i, String s) {
                    ProgressUi.hide();
                    callback.onResult(false);
                }

                @Override
                public void fullClose() {
                    ProgressUi.hide();
                    callback.onResult(true);
                }
            }, StringCodec.decode(""));
        }
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The tag set in ViewHolder is read below to find which item this page showed.
        View view = (View) object;
        try {
            container.removeView(view);
        } catch (Exception e) {
            e.printStackTrace();
        }
        final WallpaperListResponse.DataBean thisView = ((ViewHolder) view.getTag()).bean;
        // Cancels the preload started for this item's URL in instantiateItem.
        PreloadCache.getInstance(container.getContext()).removePreloadTask(thisView.getUrl());
        if (!thisView.isAd()) {
            // Only non-ad views are recycled; ad pages just drop their frame registration, so
            // refreshAd no longer targets that position.
            recycledViews.add(view);
        } else {
            adFrames.remove(position);
        }
    }

    @Override
    public int getCount() {
        // A null list counts as no pages.
        return beans == null ? 0 : beans.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Every page is reported as changed, so notifyDataSetChanged destroys and re-creates all
        // of them; this is needed because removing an ad item shifts the positions of later pages.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = null;
        ViewHolder holder = null;
        Context context = container.getContext();
        // A recycled view came from a non-ad page; if an ad item receives it, its frame stays
        // hidden until an ad view is added and made visible.
        if (recycledViews.size() > 0) {
            view = recycledViews.get(0);
            recycledViews.remove(0);
        }

        WallpaperListResponse.DataBean thisView = beans.get(position);
        if (view == null) {
            // The view is inflated without attaching; addView below attaches it once it is bound.
            view = LayoutInflater.from(context).inflate(R.layout.aapctlgijec, container, false);
            holder = new ViewHolder(view);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        if (thisView.isAd()) {
            // An ad page only registers its frame here; its content comes later through loadAd or
            // refreshAd.
            adFrames.put(position, holder.adLayout);
        } else {
            // The frame is hidden so a wallpaper page never shows ad space.
            holder.adLayout.setVisibility(View.GONE);

            // Preloads the item's video keyed by position; destroyItem removes the same URL.
            PreloadCache.getInstance(context).addPreloadTask(thisView.getUrl(), position);
            // Shows the preview image from getPvurl with a solid color until it loads.
            RequestBuilder<Drawable> request = Glide.with(context).load(thisView.getPvurl())
                    .placeholder(R.color.color_200F30);
            WallpaperItemView wallpaperView = holder.wallpaperView;
            request.into(wallpaperView.getThumb());

            // Listeners are set on every bind, so a reused view acts on its current item rather
            // than an earlier one.
            holder.wallpaperView.getSettingWallpaperView().setOnClickListener(new SetWallpaperClick(this, thisView));
            holder.wallpaperView.getSettingCoolRingView().setOnClickListener(new SetCoolRingClick(this, thisView));

        }
        // These are refreshed for reused views so destroyItem reads the right item.
        holder.position = position;
        holder.bean = thisView;
        container.addView(view);
        return view;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * The constructor stores itself as the view's tag, which is how instantiateItem and
     * destroyItem recover it from a recycled view.
     */
    public static class ViewHolder {
        public int position;
        public FrameLayout container;
        public WallpaperItemView wallpaperView;
        public FrameLayout adLayout;
        public WallpaperListResponse.DataBean bean;

        public ViewHolder(View view) {
            this.container = view.findViewById(androidx.navigation.ui.R.id.container);
            this.wallpaperView = view.findViewById(R.id.show_wallpaper_view);
            this.adLayout = view.findViewById(R.id.fl_ad);
            view.setTag(this);
        }
    }

    /**
     * These static entry points give helper classes outside this file access to the adapter's
     * private methods.
     */
    public static void showAdViewFor(LiveWallpaperAdapter adapter, FrameLayout adLayout, int position, View ad) {
        adapter.showAdView(adLayout, position, ad);
    }

    public static VoidResult applyWallpaperFor(LiveWallpaperAdapter adapter, WallpaperListResponse.DataBean item) {
        return adapter.applyWallpaper(item);
    }

    public static VoidResult applyCrbtFor(LiveWallpaperAdapter adapter, WallpaperListResponse.DataBean item) {
        return adapter.applyCrbt(item);
    }

    public static void bindWallpaperClickFor(LiveWallpaperAdapter adapter, WallpaperListResponse.DataBean item, View viewById) {
        adapter.bindSetWallpaperClick(item, viewById);
    }

    public static void bindCoolRingClickFor(LiveWallpaperAdapter adapter, WallpaperListResponse.DataBean item, View viewById) {
        adapter.bindSetCoolRingClick(item, viewById);
    }
}
