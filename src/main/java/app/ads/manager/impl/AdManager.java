/*
 * Schedules ad loading and display, behind a privacy dialog and a runtime permission request, and
 * decides whether each ad request may proceed. Every display entry point first checks AdPolicy
 * switches and, where it takes an Activity, that the Activity is usable. A stored preference then
 * picks the reward-video path or the full-screen path. The permission and privacy flows are cold
 * Observables: each subscription starts a new request or dialog, emits one Boolean and completes.
 * Splash display keeps its state in two fields, which its callbacks set and clear so that a new
 * splash is requested after each one is dismissed.
 */
package app.ads.manager.impl;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.app.base.mvvm.viewmodel.BaseBinding;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;

import cui.AdCache;
import cui.ColumnIds;
import cui.AdPolicy;
import cui.Analytics;
import cui.DialogListener;
import cui.FullScreenAd;
import cui.InterstitialAd;
import cui.PermissionCallback;
import cui.Prefs;
import cui.PrivacyDialog;
import cui.ProgressUi;
import cui.ResultCallback;
import cui.RewardAd;
import cui.SplashAd;
import cui.StringCodec;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;

import java.util.List;

import ads.callback.FullScreenAdListener;

/**
 * 广告管理类 统一调度广告展示
 * 提供以下功能：
 * 1. 开屏广告
 * 2. 插屏广告/激励视频广告
 * 3. 隐私授权管理
 * 4. 动态权限请求
 */
public class AdManager extends BaseBinding {
    /**
     * True from the moment a splash load starts until its callback reports dismissal or an error;
     * a second load is refused while it is set.
     */
    private boolean requesting;
    /**
     * Set when a splash actually shows and cleared on dismissal; while true, the cached splash is
     * not shown and isShown() reports true to the loader.
     */
    private boolean rewarded;

    public AdManager(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onOwnerAttached(@NonNull LifecycleOwner owner) {
    }

    public Observable<Boolean> requestPermissions(final Context context, final String[] permissions) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                // These three record calls run on every subscription, before the permission
                // request is made.
                ColumnIds.record(context,StringCodec.decode(""),100203);
                ColumnIds.record(context,StringCodec.decode(""),100200);
                ColumnIds.record(context,StringCodec.decode(""),100206);
                XXPermissions.with(context).permission(permissions).request(new PermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        ColumnIds.recordResult(context,permissions,true);
                        // A partial grant emits nothing here, so the single emission comes from
                        // onDenied instead.
                        if (all) {
                            emitter.onNext(true);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        ColumnIds.recordResult(context,permissions,false);
                        emitter.onNext(false);
                        emitter.onComplete();
                    }
                });
            }
        });
    }

    /**
     * Only a stored value of exactly 1 selects the reward-video path; any other value, such as 0
     * or 3, selects the full-screen path.
     */
    private boolean isRewardEnabled() {
        int value = (int) Prefs.get(StringCodec.decode(""),3);
        return value == 1;
    }

    /**
     * 展示全屏广告（插屏或全屏视频）
     */
    public void showFullScreenAd(Activity activity) {
        // 检查广告策略开关
        if (!AdPolicy.isAdEnabled() || AdPolicy.isAdBlocked()) {
            return;
        }
        // Activity有效性检查
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Only one of the reward or full-screen ads is loaded, but the interstitial below is
        // loaded on either branch.
        if (isRewardEnabled()) {
            RewardAd.getInstance().load(activity);
        } else {
            FullScreenAd.getInstance().load(activity, true);
        }
        InterstitialAd.getInstance().load(activity, true);
    }

    /**
     * 展示开屏广告
     */
    public void showSplashAd(Activity activity, boolean fromSettings) {
        // 受限时不展示
        if (AdPolicy.isRestricted()) return;
        // Activity有效性检查
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // 尚未展示且已有可用广告时直接展示
        if (!rewarded && AdCache.Store.isReady(activity, StringCodec.decode(""))) {
            SplashAd.showCached(activity, StringCodec.decode(""));
            return;
        }

        // 防止重复请求
        if (requesting) return;
        // Set before the load call so that a re-entrant call made during loading returns early.
        requesting = true;

        // 展示开屏广告
        SplashAd.load(activity, StringCodec.decode(""), new SplashAd.Callback() {
            @Override
            public boolean isShown() {
                return rewarded;
            }

            @Override
            public void onDismiss() {
                // Both flags are cleared before the recursive call; otherwise the requesting check
                // would block the follow-up request. The follow-up always passes false for
                // fromSettings.
                requesting = false;
                rewarded = false;
                // 重新请求开屏广告
                showSplashAd(activity, false);
            }

            @Override
            public void onError(int code, String msg) {
                // Only requesting is reset on error, because rewarded was never set unless onShow
                // ran.
                requesting = false;
            }

            @Override
            public void onShow() {
                rewarded = true;
            }
        }, fromSettings);
    }

    /**
     * No result is emitted until the user presses one of the two buttons; confirm emits true and
     * cancel dismisses the dialog and emits false.
     */
    public Observable<Boolean> showPrivacyDialog(final Context context) {
        return Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(@NonNull ObservableEmitter<Boolean> emitter) throws Throwable {
                // 创建并显示隐私对话框
                PrivacyDialog dialog = new PrivacyDialog(context, true);
                dialog.setListener(new DialogListener() {
                    @Override
                    public void confirm(Dialog mDialog) {
                        super.confirm(mDialog);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }

                    @Override
                    public void cancel(Dialog mDialog) {
                        super.cancel(mDialog);
                        dialog.dismiss();
                        emitter.onNext(false);
                        emitter.onComplete();

                    }
                });
                // The event is logged before show(), once per subscription.
                Analytics.onEvent(context, 100106);
                dialog.show();
            }
        });
    }

    /**
     * 请求并展示广告
     * 主要用于插屏广告/激励视频广告
     */
    public void loadAndShowAd(ResultCallback<Boolean> callback) {

        // 发送事件通知
        LiveEventBus.get(StringCodec.decode("")).post(true);

        // 检查广告策略开关
        if (!AdPolicy.isAdEnabled() || AdPolicy.isAdBlocked()) {
            callback.onResult(false);
            return;
        }
        // Reward path: when AdPolicy reports a restriction, false is returned without showing
        // anything. Full-screen path: the progress UI appears on show, and the callback gets true
        // on close or false on failure.
        if (isRewardEnabled()) {
            if (AdPolicy.isRestricted()) {
                if (callback != null) {
                    callback.onResult(false);
                }
            } else showRewardAd(callback);
        } else {
            FullScreenAd.getInstance().show(new FullScreenAdListener() {
                @Override
                public void fullShow() {
                    ProgressUi.show();
                }

                @Override
                public void fullClose() {
                    ProgressUi.hide();
                    callback.onResult(true);
                }

                @Override
                public void fullFail(int code, String msg) {
                    ProgressUi.hide();
                    callback.onResult(false);
                }
            }, StringCodec.decode(""));
        }
    }

    /**
     * Shows the progress UI before the ad request and hides it on both exits, error and close. The
     * callback gets false on error. On close it gets true only if no skip was reported first; for
     * example, onSkip followed by onClosed gives false.
     */
    private void showRewardAd(ResultCallback<Boolean> callback) {
        ProgressUi.show();
        RewardAd.getInstance().show(new RewardAd.Listener() {
            // Kept per listener instance, so a skip in one ad does not affect the result of the
            // next.
            public boolean skipped = false;

            @Override
            public void onLoaded() {
            }

            @Override
            public void onError() {
                ProgressUi.hide();
                callback.onResult(false);
            }

            @Override
            public void onClick() {
            }

            @Override
            public void onClosed() {
                ProgressUi.hide();
                callback.onResult(!skipped);
            }

            @Override
            public void onReward() {
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSkip() {
                // 记录跳过状态
                skipped = true;
            }
        });
    }

    /**
     * Passes the policy gate and then asks the interstitial to show with a listener whose
     * callbacks do nothing, so any outcome is ignored.
     */
    public void preloadFullScreenAd() {
        if (!AdPolicy.isAdEnabled() || AdPolicy.isAdBlocked()) {
            return;
        }
        // 启动预加载
        InterstitialAd.getInstance().show(new FullScreenAdListener() {
            @Override
            public void fullClose() {
            }

            @Override
            public void fullFail(int code, String msg) {
            }

            @Override
            public void fullShow() {
            }
        }, StringCodec.decode(""));
    }
}
