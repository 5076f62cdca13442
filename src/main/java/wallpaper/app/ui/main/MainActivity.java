package wallpaper.app.ui.main;

import android.app.ActivityManager;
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
    public static final String EXTRA_FROM_LAUNCH = StringCodec.decode("");
    public static final String EXTRA_CALL_ID = StringCodec.decode("");
    private LoadingDialog loadingDialog;
    // When false, the next resume-triggered ad request is skipped once.
    private boolean resumeEnabled = true;
    private ExitAdHelper exitAdHelper;

    public static void start(Context context, WeatherSettings.Target settings) {
        Intent intent = new Intent(context, MainActivity.class);
        if (AdPolicy.isPureMode() || AdPolicy.isAuditMode()) {
            intent.addFlags(131072);
        } else {
            intent.setFlags(276824064);
        }
        intent.putExtra(StringCodec.decode(""), settings);
        context.startActivity(intent);
    }

    private static void handleDialogResult(ResultCallback<Boolean> 你好呀1, Boolean bool) {
        if (bool.booleanValue()) {
            你好呀1.onResult(Boolean.TRUE);
        } else {
            ToastUtils.showShort(ResourceHelper.getString(R.string.check_permission_cancel_toast));
            你好呀1.onResult(Boolean.FALSE);
        }
    }

    private void handleSettingsIntent(Intent intent) {
        openSettings((WeatherSettings.Target) intent.getSerializableExtra(StringCodec.decode("")));
    }

    private void openSettings(WeatherSettings.Target target) {
        if (target == null) {
            return;
        }
        SettingsNavigator.open(this, target);
    }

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
        getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public void onResumeEvent() {
                MainActivity.this.handleResumeIntent(intent);
                MainActivity.this.getLifecycle().removeObserver(this);
            }
        });
    }

    private void handleResumeIntent(Intent intent) {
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

    private void showPermissionDialog(Permission[] permissions, ResultCallback<Boolean> 你好呀1) {
        PermissionDialog mutationSPermissionDialog = new PermissionDialog(this, permissions, 2);
        mutationSPermissionDialog.setListener(new SimpleDialogListener() {
            @Override
            public void cancel(Dialog dialog) {
                super.cancel(dialog);
                你好呀1.onResult(Boolean.FALSE);
            }

            @Override
            public void confirm(Dialog dialog) {
                super.confirm(dialog);
                ((AdManager) MainActivity.this.getPresenter()).requestPermissions(MainActivity.this, ColumnIds.resolve(MainActivity.this, Permissions.REQUIRED)).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean bool) throws Throwable {
                        你好呀1.onResult(bool);
                    }
                });
            }
        });
        mutationSPermissionDialog.show();
    }

    private void onPermissionResult(Boolean bool) {
        if (bool.booleanValue()) {
            Analytics.logEvent(AppContext.get(), 100402, WallpaperSettings.EVENT_LABEL);
            LiveEventBus.get(StringCodec.decode("")).post(Boolean.TRUE);
            LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
            showSettingTip();
            ApplyRecorder.getInstance().record();
        }
        LogUtils.dTag(TAG, StringCodec.decode("") + bool);
    }

    private void handleSettingResult(Boolean bool) {
        if (bool.booleanValue()) {
            LogUtils.dTag(TAG, StringCodec.decode(""));
            showLoading();
            return;
        }
        dismissLoading();
    }

    private void loadAd(ResultCallback<Boolean> 你好呀1) {
        if (getPresenter() != null) {
            ((AdManager) getPresenter()).loadAndShowAd(你好呀1);
        }
    }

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

    private void scanTasks() {
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        if (activityManager == null) {
            return;
        }
        for (ActivityManager.AppTask next : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = next.getTaskInfo();
            if (taskInfo != null && taskInfo.topActivity != null && getClass().getName().equals(taskInfo.topActivity.getClassName())) {
                return;
            }
        }
    }

    private static void postEvent(boolean z) {
        if (z) {
            LiveEventBus.get(StringCodec.decode("")).post(StringCodec.decode(""));
        }
    }

    private void sharePath(String str, String str2) {
        WallpaperApplier.apply(str, new ApplyCallback() {
            public void onSuccess() {
                StringCodec.decode("");
                LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
                if (ActivityUtils.getTopActivity() == null) {
                    return;
                }
                MainActivity.this.showSettingTip();
            }

            public void onFailure(String str) {
                new StringBuilder().append(StringCodec.decode("")).append(str);
                LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
                Toast.makeText(MainActivity.this, StringCodec.decode(""), 0).show();
            }
        });
    }

    private void deal1(boolean z) {
        if (WeatherWidgetProvider.hasWidgetInstances(this)) {
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                public void run() {
                    requestSetting(z);
                }
            }, 500);
        }
    }

    public String refreshNameKey() {
        getNameKey();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void setRingtone(String str) {
        LogUtils.dTag(StringCodec.decode(""), StringCodec.decode("") + str);
        Analytics.logEvent(AppContext.get(), 100407, StringCodec.decode(""));
        RingtoneSetter.apply(this, str, ResourceHelper.getString(R.string.set_crbt));
    }

    private void onResumeTrigger(String str) {
        if (!this.resumeEnabled) {
            this.resumeEnabled = true;
            return;
        }
        LogUtils.dTag(TAG, StringCodec.decode(""));
        ((AdManager) getPresenter()).showSplashAd(this, true);
    }

    // Intents that carry a target suppress the next resume-triggered ad.
    private void checkIntentFlags(Intent intent) {
        if (intent.getIntExtra(StringCodec.decode(""), -1) > -1 || intent.getBooleanExtra(EXTRA_FROM_LAUNCH, false) || intent.getIntExtra(EXTRA_CALL_ID, -1) > -1) {
            this.resumeEnabled = false;
        }
    }

    // Loop without effect.
    private void idleSpinA() {
        int loadIdleDelta = 69;
        int i = 0;
        while (i < loadIdleDelta) {
            i++;
        }
    }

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
                ((AdManager) MainActivity.this.getPresenter()).preloadFullScreenAd();
            }
        });
    }

    private void sharePathOnly(final String str) {
        openWithAd(str, StringCodec.decode(""));
    }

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

    // Loop without effect.
    private void idleSpinB() {
        int loadIdleDelta = 76;
        int i = 0;
        while (i < loadIdleDelta) {
            i++;
        }
    }

    private void checkAdPermission(boolean z) {
        if (this.resumeEnabled) {
            PermissionGuard.check(this, granted -> deal1(z));
        }
    }

    // Loop without effect.
    private void idleSpinC() {
        int loadIdleDelta = 91;
        int i = 0;
        while (i < loadIdleDelta) {
            i++;
        }
    }

    private void requestSetting(boolean z) {
        PermissionGuard.check(this, result -> postEvent(z));
    }

    private void requestPermissions(ResultCallback<Boolean> 你好呀1) {
        Permission[] permissionArr = {Permission.READ_PHONE_STATE, Permission.EXTERNAL_STORAGE, Permission.WRITE_SETTINGS};
        if (!XXPermissions.isGranted(this, Permissions.REQUIRED)) {
            showPermissionDialog(permissionArr, result -> handleDialogResult(你好呀1, result));
        } else {
            你好呀1.onResult(Boolean.TRUE);
        }
    }

    public void initData() {
        WindowHelper.refresh(this);
        scanTasks();
        observeEvents();
        refreshNameKey();
        AppRouter.ADS.preload(this, StringCodec.decode(""));
        if (AdPolicy.isExitAdOn() && !AdPolicy.isAdFree()) {
            idleSpinB();
            try {
                this.exitAdHelper = new ExitAdHelper(this);
            } catch (Throwable unused) {
                LogUtils.dTag(TAG, StringCodec.decode(""));
            }
        } else {
            LogUtils.dTag(TAG, StringCodec.decode(""));
        }
    }

    @Override
    public void finish() {
        super.finish();
        RewardAd.getInstance().release(this);
        idleSpinB();
        FullScreenAd.getInstance().destroy();
        BannerAd.getInstance().destroy();
        PageTracker.INSTANCE.onLeave(this, StringCodec.decode(""));
    }

    public String getNameKey() {
        buildNameKey();
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    @Override
    public void initView(final MainView mainView, Bundle bundle) {
        ScreenObserver.register(this, new ScreenObserver.Listener() {
            public void onChanged() {
                WindowHelper.refresh(MainActivity.this);
            }
        });
    }

    @Override
    public void bindView(@NonNull final MainView mainView, @Nullable Bundle bundle) {
        ((AdManager) getPresenter()).attach(this);
        checkIntentFlags(getIntent());
        buildNameKey();
        if (!((Boolean) Prefs.get(StringCodec.decode(""), Boolean.FALSE)).booleanValue()) {
            ((AdManager) getPresenter()).showPrivacyDialog(this).subscribe(new Consumer<Boolean>() {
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
        if (i == 10001) {
            LiveEventBus.get(StringCodec.decode("")).post(Boolean.FALSE);
            if (i2 == -1) {
                LiveEventBus.get(StringCodec.decode("")).post(Boolean.TRUE);
            }
        }
    }

    @Override
    public void onBackPressed() {
        if (getOnBackPressedDispatcher().hasEnabledCallbacks()) {
            refreshNameKey();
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
        getNameKey();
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

    public String nameKey() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    // Returns the simple class name written twice, or the empty name as is.
    private String buildNameKey() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) {
            return simpleName;
        }
        return simpleName + simpleName;
    }

    private void scanRecentTasks() {
        ActivityManager activityManager = (ActivityManager) getSystemService("activity");
        if (activityManager == null) {
            return;
        }
        for (ActivityManager.AppTask next : activityManager.getAppTasks()) {
            ActivityManager.RecentTaskInfo taskInfo = next.getTaskInfo();
            if (taskInfo != null && taskInfo.topActivity != null && getClass().getName().equals(taskInfo.topActivity.getClassName())) {
                return;
            }
        }
    }

    private void showLoading() {
        Dialog dialog = loadingDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        loadingDialog = new LoadingDialog(this, LoadingDialog.Type.SETTING);
        loadingDialog.show();
    }

    // Loop without effect.
    public void idleSpinD() {
        int loadIdleDelta = 25;
        int i = 0;
        while (i < loadIdleDelta) {
            i++;
        }
    }

}
