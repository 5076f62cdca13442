/*
 * Hosts the app's main screen and connects it to a presenter that loads ads, requests permissions
 * and shows the privacy dialog. bindView reads the launching intent. That intent may skip the next
 * resume-triggered splash ad, open a settings target, and queue home navigation or a tab switch.
 * The queued steps run on the next ON_RESUME through one-shot lifecycle observers, and onNewIntent
 * repeats this work for later intents. observeEvents subscribes to LiveEventBus channels so other
 * screens can drive loading, permission, ringtone, wallpaper-apply and ad-preload steps here. Back
 * presses go through an exit prompt or dialog, and finish releases the reward, full-screen and
 * banner ad singletons.
 */
package wallpaper.app.ui.main;

import android.app.Dialog;
import android.awall.projects.ctstream.R;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import app.ads.manager.impl.AdManager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.weather.app.widget.WeatherWidgetProvider;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.permissions.XXPermissions;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

import cui.AdPolicy;
import cui.AdSdkCheck;
import cui.Analytics;
import cui.AppRouter;
import cui.ApplyCallback;
import cui.ApplyRecorder;
import cui.BannerAd;
import cui.ColumnIds;
import cui.DialogListener;
import cui.ExitAdHelper;
import cui.ExitDialog;
import cui.ExitPrompt;
import cui.FullScreenAd;
import cui.LoadingDialog;
import cui.PageTracker;
import cui.PermissionDialog;
import cui.Permissions;
import cui.Prefs;
import cui.ResourceHelper;
import cui.ResultCallback;
import cui.RewardAd;
import cui.ScreenObserver;
import cui.SimpleDialogListener;
import cui.StringCodec;
import cui.TipDialog;
import cui.WallpaperApplier;
import cui.WallpaperSettings;
import cui.WindowHelper;

import ringtone.feature.set.ui.dialog.RingtoneSetter;

import io.reactivex.rxjava3.functions.Consumer;

import wallpaper.app.ui.main.MainView;

import wallpaper.app.base.mvp.activity.BaseMvpActivity;

import wallpaper.settings.SettingsNavigator;

import wallpaper.app.core.util.AppContext;
import wallpaper.app.core.util.PermissionGuard;

import wallpaper.permission.model.Permission;

public class MainActivity extends BaseMvpActivity<MainView, AdManager> {
    private static final String TAG = MainActivity.class.getSimpleName();
    /**
     * Boolean extra; when true, a home navigation is queued for the next resume and
     * checkIntentFlags skips the next resume ad.
     */
    public static final String EXTRA_FROM_LAUNCH = StringCodec.decode("");
    /**
     * Int extra holding a tab index: 0 or more switches the home tab on resume, while -1 means
     * absent or already handled.
     */
    public static final String EXTRA_CALL_ID = StringCodec.decode("");
    /**
     * Created by showLoading and reused while it is showing; dismissLoading dismisses it but keeps
     * the reference.
     */
    private LoadingDialog loadingDialog;
    // When false, the next resume-triggered ad request is skipped once.
    private boolean resumeEnabled = true;
    /**
     * Built in initData, handleBack or the exit prompt, whichever runs first; it stays null when
     * its constructor throws.
     */
    private ExitAdHelper exitAdHelper;

    /**
     * In pure or audit mode an existing instance is brought to the front. Otherwise the activity
     * starts in a new task hidden from recents, which Android requires when the context is not an
     * activity. handleSettingsIntent reads the target back.
     */
    public static void start(Context context, WeatherSettings.Target settings) {
        Intent intent = new Intent(context, MainActivity.class);
        if (AdPolicy.isPureMode() || AdPolicy.isAuditMode()) {
            intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        } else {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        }
        intent.putExtra(StringCodec.decode(""), settings);
        context.startActivity(intent);
    }

    /**
     * A grant passes straight through, and a refusal also shows a toast before reporting FALSE.
     * bool is unboxed, so it must not be null.
     */
    private static void handleDialogResult(ResultCallback<Boolean> callback, Boolean bool) {
        if (bool) {
            callback.onResult(Boolean.TRUE);
        } else {
            ToastUtils.showShort(ResourceHelper.getString(R.string.check_permission_cancel_toast));
            callback.onResult(Boolean.FALSE);
        }
    }

    /**
     * When the extra is missing the cast yields null and openSettings returns without navigating.
     */
    private void handleSettingsIntent(Intent intent) {
        openSettings((WeatherSettings.Target) intent.getSerializableExtra(StringCodec.decode("")));
    }

    private void openSettings(WeatherSettings.Target target) {
        if (target == null) {
            return;
        }
        SettingsNavigator.open(this, target);
    }

    /**
     * Posts 1 on an event channel at once, but the home navigation waits for the next ON_RESUME.
     * The observer then removes itself so the navigation happens only once.
     */
    private void handleLaunchIntent(Intent intent) {
        if (intent.getBooleanExtra(EXTRA_FROM_LAUNCH, false)) {
            LiveEventBus.get(StringCodec.decode("")).post(1);
            getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
                public void onResumeEvent() {
                    AppRouter.HOME.openFromLaunch(MainActivity.this);
                    MainActivity.this.getLifecycle().removeObserver(this);
                }
            });
        }
    }

    // Runs handleResumeIntent once the activity is next resumed.
    private void deferIntent(Intent intent) {
        // If the lifecycle is already RESUMED when this observer is added, androidx replays
        // ON_RESUME to it straight away, so the handler runs immediately.
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResumeEvent() {
                MainActivity.this.handleResumeIntent(intent);
                MainActivity.this.getLifecycle().removeObserver(this);
            }
        });
    }

    private void handleResumeIntent(Intent intent) {
        // Example: an extra of 2 posts the event, switches to tab 2 and is overwritten with -1. A
        // later resume, or reuse of the same intent, then does nothing.
        int intExtra = intent.getIntExtra(EXTRA_CALL_ID, -1);
        if (intExtra >= 0) {
            // Consume the extra so it is handled only once.
            intent.putExtra(EXTRA_CALL_ID, -1);
            LiveEventBus.get(StringCodec.decode("")).post(1);
            AppRouter.HOME.switchTab(intExtra);
        }
    }

    private void dismissLoading() {
        LoadingDialog loadingDialog1 = this.loadingDialog;
        if (loadingDialog1 != null) {
            loadingDialog1.dismiss();
        }
    }

    private void showSettingTip() {
        TipDialog tipDialog = new TipDialog(this);
        tipDialog.setMessage(StringCodec.decode(""));
        tipDialog.show();
    }

    /**
     * Cancel reports FALSE without asking the system. Confirm asks the presenter to request the
     * permissions resolved from Permissions.REQUIRED and forwards its result. The array passed in
     * only shapes the dialog.
     */
    private void showPermissionDialog(Permission[] permissions, ResultCallback<Boolean> callback) {
        PermissionDialog permissionDialog = new PermissionDialog(this, permissions, 2);
        permissionDialog.setListener(new SimpleDialogListener() {
            @Override
            public void cancel(Dialog dialog) {
                super.cancel(dialog);
                callback.onResult(Boolean.FALSE);
            }

            @Override
            public void confirm(Dialog dialog) {
                super.confirm(dialog);
                MainActivity.this.getPresenter().requestPermissions(MainActivity.this, ColumnIds.resolve(MainActivity.this, Permissions.REQUIRED)).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean bool) throws Throwable {
                        callback.onResult(bool);
                    }
                });
            }
        });
        permissionDialog.show();
    }

    /**
     * On a grant it logs event 100402, posts TRUE and then FALSE, shows the setting tip and
     * records the apply; on a refusal only the debug log runs.
     */
    private void onPermissionResult(Boolean bool) {
        if (bool) {
            Analytics.logEvent(AppContext.get(), 100402, WallpaperSettings.EVENT_LABEL);
            LiveEventBus.get(StringCodec.decode("")).post(Boolean.TRUE);
            LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
            showSettingTip();
            ApplyRecorder.getInstance().record();
        }
        LogUtils.dTag(TAG, StringCodec.decode("") + bool);
    }

    /**
     * TRUE shows the loading dialog, and showLoading ignores repeats while one is visible; FALSE
     * dismisses it.
     */
    private void handleSettingResult(Boolean bool) {
        if (bool) {
            LogUtils.dTag(TAG, StringCodec.decode(""));
            showLoading();
            return;
        }
        dismissLoading();
    }

    /**
     * Without a presenter the callback is never invoked, so the openWithAd chain stops with no
     * result.
     */
    private void loadAd(ResultCallback<Boolean> callback) {
        if (getPresenter() != null) {
            getPresenter().loadAndShowAd(callback);
        }
    }

    /**
     * Pure and audit modes use the plain exit dialog. Otherwise the ad-backed exit prompt is
     * tried, and the plain dialog is used if building the helper or the SDK check throws.
     */
    private void handleBack() {
        if (AdPolicy.isPureMode() || AdPolicy.isAuditMode()) {
            showExitDialog();
            return;
        }
        try {
            if (this.exitAdHelper == null) {
                this.exitAdHelper = new ExitAdHelper(this);
            }
            // Fails when the ad SDK is unavailable; the plain exit dialog is used then.
            new AdSdkCheck();
            showExitConfirm();
        } catch (Throwable unused) {
            showExitDialog();
        }
    }

    /**
     * Only confirm closes the activity; cancel, action clicks and back do nothing here.
     */
    private void showExitDialog() {
        LogUtils.dTag(TAG, StringCodec.decode(""));
        ExitDialog exitDialog = new ExitDialog(this);
        exitDialog.setListener(new DialogListener() {
            public void confirm(Dialog dialog) {
                MainActivity.this.finish();
            }

            public void cancel(Dialog dialog) {
            }

            public void actionClick(View view, int i, Dialog dialog) {
            }

            public void clickBack() {
            }
        });
        exitDialog.show();
    }

    /**
     * onConfirm finishes at once when exit ads are off or the user is ad-free. Otherwise it shows
     * an ad inside the exit flow and finishes when that completes, or finishes directly if the
     * helper throws. A failed prompt falls back to the plain exit dialog.
     */
    private void showExitConfirm() {
        LogUtils.dTag(TAG, StringCodec.decode(""));
        AppRouter.ADS.showExitPrompt(this, StringCodec.decode(""), new ExitPrompt.Callback() {
            public void onConfirm() {
                if (!AdPolicy.isExitAdOn() || AdPolicy.isAdFree()) {
                    MainActivity.this.finish();
                    return;
                }
                try {
                    if (exitAdHelper == null) {
                        MainActivity.this.exitAdHelper = new ExitAdHelper(MainActivity.this);
                    }
                    exitAdHelper.showAdInExitDialog(() -> closePage());
                } catch (Throwable unused) {
                    LogUtils.dTag(TAG, StringCodec.decode(""));
                    MainActivity.this.finish();
                }
            }

            public void onCancel() {
            }

            public void onFailed(String str) {
                showExitDialog();
            }

            private void closePage() {
                MainActivity.this.finish();
            }
        });
    }

    /**
     * Trace: the privacy dialog's acceptance calls checkAdPermission(true), then
     * requestSettingForWidgets(true), then requestSetting(true), and only then is the event
     * posted. The false path posts nothing.
     */
    private static void postEvent(boolean z) {
        if (z) {
            LiveEventBus.get(StringCodec.decode("")).post(StringCodec.decode(""));
        }
    }

    /**
     * Both outcomes post FALSE on one channel. Success shows the setting tip only while
     * ActivityUtils reports a top activity; failure shows a toast.
     */
    private void sharePath(String str, String str2) {
        WallpaperApplier.apply(str, new ApplyCallback() {
            public void onSuccess() {
                LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
                if (ActivityUtils.getTopActivity() == null) {
                    return;
                }
                MainActivity.this.showSettingTip();
            }

            public void onFailure(String str) {
                LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
                Toast.makeText(MainActivity.this, StringCodec.decode(""), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Acts only when at least one weather widget instance exists. The permission check then runs
     * 500 ms later on the main looper.
     */
    private void requestSettingForWidgets(boolean z) {
        if (WeatherWidgetProvider.hasWidgetInstances(this)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    requestSetting(z);
                }
            }, 500);
        }
    }

    /**
     * Logs event 100407 and hands the received path to RingtoneSetter with the set_crbt label.
     */
    private void setRingtone(String str) {
        LogUtils.dTag(StringCodec.decode(""), StringCodec.decode("") + str);
        Analytics.logEvent(AppContext.get(), 100407, StringCodec.decode(""));
        RingtoneSetter.apply(this, str, ResourceHelper.getString(R.string.set_crbt));
    }

    /**
     * resumeEnabled works as a one-shot skip. When checkIntentFlags cleared it, this call only
     * re-arms it, and the next trigger shows the splash ad.
     */
    private void onResumeTrigger(String str) {
        if (!this.resumeEnabled) {
            this.resumeEnabled = true;
            return;
        }
        LogUtils.dTag(TAG, StringCodec.decode(""));
        getPresenter().showSplashAd(this, true);
    }

    // Intents that carry a target suppress the next resume-triggered ad.
    private void checkIntentFlags(Intent intent) {
        // Example: EXTRA_CALL_ID of 0, or EXTRA_FROM_LAUNCH true, clears the flag; absent extras
        // or values of -1 leave it set.
        if (intent.getIntExtra(StringCodec.decode(""), -1) > -1 || intent.getBooleanExtra(EXTRA_FROM_LAUNCH, false) || intent.getIntExtra(EXTRA_CALL_ID, -1) > -1) {
            this.resumeEnabled = false;
        }
    }

    /**
     * Each observer uses this activity as its LifecycleOwner. Delivery therefore follows the
     * activity's lifecycle, and the observers are dropped when it is destroyed.
     */
    private void observeEvents() {
        LiveEventBus.get(StringCodec.decode(""), Boolean.class).observe(MainActivity.this, new Observer<Boolean>() {
            public void onChanged(Boolean bool) {
                handleSettingResult(bool);
            }
        });
        LiveEventBus.get(StringCodec.decode(""), Boolean.class).observe(MainActivity.this, new Observer<Boolean>() {
            public void onChanged(Boolean bool) {
                onPermissionResult(bool);
            }
        });
        LiveEventBus.get(StringCodec.decode(""), String.class).observe(MainActivity.this, new Observer<String>() {
            public void onChanged(String str) {
                setRingtone(str);
            }
        });
        LiveEventBus.get(StringCodec.decode(""), String.class).observe(MainActivity.this, new Observer<String>() {
            public void onChanged(String str) {
                sharePathOnly(str);
            }
        });
        LiveEventBus.get(StringCodec.decode(""), String.class).observe(MainActivity.this, new Observer<String>() {
            public void onChanged(String str) {
                onResumeTrigger(str);
            }
        });
        LiveEventBus.get(StringCodec.decode(""), Integer.class).observe(MainActivity.this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer num) {
                LogUtils.dTag(StringCodec.decode("") + num);
                MainActivity.this.getPresenter().preloadFullScreenAd();
            }
        });
    }

    /**
     * Runs the same ad, permission and apply chain as openWithAd, with a fixed second argument.
     */
    private void sharePathOnly(final String str) {
        openWithAd(str, StringCodec.decode(""));
    }

    /**
     * loadAd shows an ad, and its callback ignores the ad result and asks for permissions. A grant
     * leads to sharePath, while a refusal posts FALSE.
     */
    private void openWithAd(final String str, final String str2) {
        loadAd(new ResultCallback<Boolean>() {
            private void onPermissionChecked(String path, String extra, Boolean granted) {
                if (granted) {
                    sharePath(path, extra);
                } else {
                    LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
                }
            }

            @Override
            public void onResult(Boolean bool) {
                requestPermissions(granted -> onPermissionChecked(str, str2, granted));
            }
        });
    }

    /**
     * Skipped while checkIntentFlags has cleared resumeEnabled, so an intent that carries a target
     * does not start the widget permission flow.
     */
    private void checkAdPermission(boolean z) {
        if (this.resumeEnabled) {
            PermissionGuard.check(this, granted -> requestSettingForWidgets(z));
        }
    }

    private void requestSetting(boolean z) {
        PermissionGuard.check(this, result -> postEvent(z));
    }

    /**
     * When all of Permissions.REQUIRED is already granted, the dialog is skipped and TRUE is
     * reported at once. Otherwise the dialog lists phone state, storage and write settings.
     */
    private void requestPermissions(ResultCallback<Boolean> callback) {
        Permission[] permissionArr = {Permission.READ_PHONE_STATE, Permission.EXTERNAL_STORAGE, Permission.WRITE_SETTINGS};
        if (!XXPermissions.isGranted(this, Permissions.REQUIRED)) {
            showPermissionDialog(permissionArr, result -> handleDialogResult(callback, result));
        } else {
            callback.onResult(Boolean.TRUE);
        }
    }

    /**
     * The exit-ad helper is built here only when exit ads are on and the user is not ad-free. A
     * throw is logged and leaves the helper null, so it can be created later.
     */
    public void initData() {
        WindowHelper.refresh(this);
        observeEvents();
        AppRouter.ADS.preload(this, StringCodec.decode(""));
        if (AdPolicy.isExitAdOn() && !AdPolicy.isAdFree()) {
            try {
                this.exitAdHelper = new ExitAdHelper(this);
            } catch (Throwable unused) {
                LogUtils.dTag(TAG, StringCodec.decode(""));
            }
        } else {
            LogUtils.dTag(TAG, StringCodec.decode(""));
        }
    }

    /**
     * super.finish runs first, then the ad singletons and the page tracker are released. This
     * covers every exit path that calls finish, including both exit dialogs.
     */
    @Override
    public void finish() {
        super.finish();
        RewardAd.getInstance().release(this);
        FullScreenAd.getInstance().destroy();
        BannerAd.getInstance().destroy();
        PageTracker.INSTANCE.onLeave(this, StringCodec.decode(""));
    }

    @Override
    public void initView(final MainView mainView, Bundle bundle) {
        // The window is refreshed on each change ScreenObserver reports, in addition to the
        // refreshes in initData and onStop.
        ScreenObserver.register(this, new ScreenObserver.Listener() {
            public void onChanged() {
                WindowHelper.refresh(MainActivity.this);
            }
        });
    }

    @Override
    public void bindView(@NonNull final MainView mainView, @Nullable Bundle bundle) {
        getPresenter().attach(this);
        // Must run before checkAdPermission, because that check reads the resumeEnabled flag set
        // here.
        checkIntentFlags(getIntent());
        // First run: when the privacy dialog's observable emits, the code logs count 100107,
        // stores the flag and starts the permission check with true. Later runs check with false.
        if (!Prefs.get(StringCodec.decode(""), Boolean.FALSE)) {
            getPresenter().showPrivacyDialog(this).subscribe(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean bool) throws Throwable {
                    Analytics.logCount(MainActivity.this, 100107);
                    Prefs.put(StringCodec.decode(""), Boolean.TRUE);
                    MainActivity.this.checkAdPermission(true);
                }
            });
        } else {
            checkAdPermission(false);
        }
        handleSettingsIntent(getIntent());
        handleLaunchIntent(getIntent());
        // The tab switch waits for a resume, while the settings and launch handling above start
        // immediately.
        deferIntent(getIntent());
    }

    @Override
    public void initImmersionBar(@NonNull final MainView mainView, @NonNull ImmersionBar immersionBar) {
        super.initImmersionBar(mainView, immersionBar);
        immersionBar.statusBarDarkFont(true).init();
    }

    @Override
    public void onActivityResult(int i, int i2, @Nullable Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Returning from the settings screen posts FALSE and, only for RESULT_OK, also TRUE.
        if (i == SettingsNavigator.REQUEST_CODE) {
            LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
            if (i2 == RESULT_OK) {
                LiveEventBus.get(StringCodec.decode("")).post(Boolean.TRUE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Enabled dispatcher callbacks take precedence; the exit flow runs only when none is
        // enabled.
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            super.onBackPressed();
        } else {
            handleBack();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleSettingsIntent(intent);
        handleLaunchIntent(intent);
        // checkIntentFlags is not called here, so a new intent does not change the resume-ad skip.
        // The intent argument is handled directly and getIntent is not replaced.
        if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
            handleResumeIntent(intent);
        } else {
            deferIntent(intent);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        WindowHelper.refresh(this);
    }

    /**
     * A visible dialog makes this return early, so repeated TRUE results do not stack dialogs; a
     * dismissed dialog is replaced with a new instance.
     */
    private void showLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this, LoadingDialog.Type.SETTING);
        loadingDialog.show();
    }

}
