/*
 * Renders the home-screen weather widget from cached weather data and asks the launcher to pin it.
 * onUpdate builds one RemoteViews for each widget id, fills it from the cache when data exists,
 * and makes a tap open WidgetLaunchActivity. sendWidgetUpdateBroadcast triggers that path for all
 * existing ids. Pinning runs from pinWidgetIfNoneAdded to pinWidgetIfAllowed, which checks remote
 * config and settings flags, then to requestPinWidget, which checks the platform. Past the
 * instance check, each refusal reports a failure through WidgetEventReporter together with the
 * caller's from value.
 */
package com.weather.app.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.RemoteViews;

import com.sdk.h.m.R;
import com.obtator.vjvzwmgn.qkheq.consent.WeatherSettings;

import cui.DataCenter;
import cui.LogUtil;
import cui.StringCodec;
import cui.WeatherInfo;
import cui.WidgetEventReporter;
import cui.WidgetUpdateTracker;

/**
 * 使用系统AppWidgetProvider
 */
public class WeatherWidgetProvider extends AppWidgetProvider {

    /**
     * widget被删除
     * @param context
     * @param appWidgetIds
     */
    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // widget被删除，上报
        WidgetEventReporter.getInstance().reportWidgetDeleted();
    }

    /**
     * widget被创建
     * @param context
     */
    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // widget被创建，上报
        WidgetEventReporter.getInstance().reportWidgetEnabled();
    }

    /**
     * widget展示到桌面上(第一次自动更新, 定时自动执行更新);
     * @param context
     * @param appWidgetManager
     * @param appWidgetIds 当前应用添加到桌面上的全部widget,可以进行批量处理;
     */
    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The tracker is told once per onUpdate call, before the loop, not once per widget id.
        WidgetUpdateTracker.getInstance().onWidgetUpdate();
        for (int appWidgetId : appWidgetIds) {

            LogUtil.d(StringCodec.decode("") + appWidgetId);

            // 加载widget的布局文件
            RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.hsc_layout_widget_weather);
            // 读取本地缓存的天气数据
            WeatherInfo weatherInfo = DataCenter.getInstance().getWeatherCache().getCachedWeather();
            // With no cached data the layout keeps its default texts and image, but the click
            // intent below is still attached.
            if (weatherInfo != null) {

                // 实时天气
                WeatherInfo.RealTime realTime = weatherInfo.getRealTime();
                // 城市信息
                WeatherInfo.City city = weatherInfo.getCity();


                // 天气
                String skycon = realTime.getSkycon();
                // Maps the skycon string to a WeatherCondition, which supplies both the background
                // image and the label text.
                WeatherCondition weatherCondition = WeatherCondition.get(skycon);

                remoteViews.setImageViewResource(R.id.hhsscc_iv, weatherCondition.getWidgetWeatherBgRes());
                // 地址
                remoteViews.setTextViewText(R.id.hhsscc_title, city.getName());
                remoteViews.setTextViewText(R.id.hhsscc_tianqi, weatherCondition.getText());
                // 温度
                Double temperature = realTime.getTemperature();
                // A missing temperature is formatted with a separate decoded string instead of a
                // number. A present one is truncated toward zero by intValue, so -3.7 shows as -3.
                remoteViews.setTextViewText(R.id.hhsscc_wendu, String.format(StringCodec.decode(""), temperature == null ? StringCodec.decode("") : temperature.intValue()));

            }

            // 跳转意图
            Intent intent = new Intent(context, WidgetLaunchActivity.class);
            // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
            // combined with it replaces any existing task for that activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Every widget id uses request code 0 and an equal intent, so they all share one
            // PendingIntent, and FLAG_UPDATE_CURRENT updates it in place.
            PendingIntent pendingIntent = PendingIntent.getActivity(
                    context // 上下文环境
                    , 0 // 请求代码
                    , intent // 意图
                    , PendingIntent.FLAG_UPDATE_CURRENT // 标识
            );
            // 点击widget时打开页面
            remoteViews.setOnClickPendingIntent(R.id.hhsscc_rl, pendingIntent);

            // 更新小部件的视图
            appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
        }
    }

    /* *********************************** 请求系统添加桌面小部件. *********************************** */

    /**
     * 在配置允许时请求系统添加桌面小部件.
     *
     * @param context
     * @param from    跳转场景
     */
    public static boolean pinWidgetIfAllowed(Context context, String from) {
        // Remote config is checked first; when it is off, the local settings are never consulted.
        if (!WeatherSettings.getInstance().getRemoteConfig().isPinWidgetEnabled()) {
            // 未开启，上报失败
            WidgetEventReporter.getInstance().reportPinWidgetFailure(StringCodec.decode(""), from);
            return false;
        }

        Boolean mAllowedPinWidget = WeatherSettings.getInstance().isPinWidgetAllowed();
        // Pinning goes ahead when it is allowed and either not restricted or the restriction has
        // been passed. Through Boolean.TRUE.equals, a null restricted value counts as
        // unrestricted.
        if (mAllowedPinWidget) {
            if (Boolean.TRUE.equals(WeatherSettings.getInstance().isPinWidgetRestricted())) {
                if (!WeatherSettings.getInstance().isPinWidgetRestrictionPassed()) {
                    WidgetEventReporter.getInstance().reportPinWidgetFailure(StringCodec.decode(""), from);
                    return false;
                }
            }
        } else {
            WidgetEventReporter.getInstance().reportPinWidgetFailure(StringCodec.decode(""), from);
            return false;
        }

        return requestPinWidget(context, from);
    }

    /**
     * 发送更新widget渲染广播
     * @param context
     */
    public static void sendWidgetUpdateBroadcast(Context context){
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        //指定某个AppWidgetProvider
        ComponentName componentName = new ComponentName(context, WeatherWidgetProvider.class);
        // Ids of every placed instance of this provider, carried as an extra so each one is
        // redrawn.
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(componentName);
        Intent updateIntent = new Intent(StringCodec.decode(""));
        updateIntent.putExtra(StringCodec.decode(""), appWidgetIds);
        //更新widget的广播对应的intent必须设置component，指定是哪个应用的widget；
        updateIntent.setComponent(componentName);
        context.sendBroadcast(updateIntent);
    }

    /**
     * 相比{@link #pinWidgetIfAllowed(Context, String)};
     * 新增已有实例检测，无则继续执行源生弹出.
     * @param context
     */
    public static boolean pinWidgetIfNoneAdded(Context context) {
        // Returns false without any failure report when an instance already exists.
        if (hasWidgetInstances(context)) return false;
        return pinWidgetIfAllowed(context, StringCodec.decode(""));
    }

    public static boolean requestPinWidget(Context context, String from) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        // requestPinAppWidget exists only from API 26 (O); older releases report a failure and
        // return false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager.isRequestPinAppWidgetSupported()) {
                // 本次系统允许请求widget
                WidgetEventReporter.getInstance().reportPinWidgetRequest(from);
                // The result says whether the launcher accepted the request, not whether the user
                // added the widget. With a null extras bundle and a null callback, no result is
                // delivered back.
                return appWidgetManager.requestPinAppWidget(
                        new ComponentName(context, WeatherWidgetProvider.class),
                        null,
                        null
                );
            }

            // 本次系统不允许请求widget
            WidgetEventReporter.getInstance().reportPinWidgetFailure(StringCodec.decode(""), from);
        } else {
            // 本次系统不允许请求widget
            WidgetEventReporter.getInstance().reportPinWidgetFailure(StringCodec.decode(""), from);
        }
        return false;
    }

    /**
     * 本系统是否支持请求添加桌面小部件.
     *
     * @return
     */
    public static boolean isPinWidgetSupported(Context context) {
        // Same platform checks as requestPinWidget but without reporting or requesting, so callers
        // can test support first.
        boolean mIsPinWidgetSupported = false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AppWidgetManager mAppWidgetManager = AppWidgetManager.getInstance(context);
            mIsPinWidgetSupported = mAppWidgetManager.isRequestPinAppWidgetSupported();
        }
        return mIsPinWidgetSupported;
    }

    /**
     * 检查桌面是否已添加本小部件的实例.
     *
     * @param context
     * @return
     */
    public static boolean hasWidgetInstances(Context context) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        int[] appWidgetIds = appWidgetManager.getAppWidgetIds(
                new ComponentName(context, WeatherWidgetProvider.class));
        // Either a null or an empty id array counts as no instance.
        if (appWidgetIds != null && appWidgetIds.length > 0) {
            return true;
        }

        return false;
    }

}
