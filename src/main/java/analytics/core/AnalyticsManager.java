/*
 * Sets up analytics for the whole process. It does a one-time SDK bootstrap that registers
 * numbered command handlers with CommandRouter, keeps a registry of AppConfig objects keyed by app
 * id, and adds device-registration hooks that push device and install ids to an app's reporter.
 * registerConfig is the entry point: it validates the config, runs the bootstrap and
 * install-manager setup on first use, packs the config into a JSON array for CommandRouter, and
 * stores it only when that call returns true. getSession later looks up a stored config to build a
 * SessionImpl around a handle from CommandRouter. The static flags are shared, so the init report
 * and the id update each fire at most once per process.
 */
package analytics.core;

import android.content.Context;
import android.text.TextUtils;

import com.bytedance.bdinstall.DeviceIdHandler;
import com.bytedance.bdinstall.InstallInfo;
import com.volcengine.mobsecBiz.metasec.ml.SecuritySdk;

import cui.AppReporter;
import cui.ConfigListener;
import cui.DeviceRegisterListener;
import cui.EventObserver;
import cui.InstallConfig;
import cui.InstallConfigBuilder;
import cui.InstallEnv;
import cui.InstallManager;
import cui.ReporterRegistry;
import cui.UrlConfig;

import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import org.json.JSONArray;
import org.json.JSONObject;

public class AnalyticsManager {

    /**
     * Registered configs keyed by appId, or by altAppId when appId is empty. A key already present
     * makes registerConfig return false without sending the config again.
     */
    private static final Map<String, AppConfig> configs = new ConcurrentHashMap<>();
    /**
     * Set by initSdk and again by registerConfig. getSession returns null until it is true.
     */
    private static volatile boolean initialized;
    /**
     * Becomes true after the single '_init_report' call in registerConfig. It is read outside the
     * lock and checked again inside it, so volatile lets the fast path see writes from other
     * threads.
     */
    private static volatile boolean initReported;
    /**
     * Becomes true after the first successful updateBddid. Once it is set, registerConfig no
     * longer sends the init report, and later id changes are not pushed to any reporter.
     */
    private static volatile boolean bddidUpdated;
    /**
     * Holds the listeners copied from the config passed to initReporter. The copy-on-write set
     * lets notifyListeners iterate while another thread adds.
     */
    private static Set<ConfigListener> listeners = new CopyOnWriteArraySet<>();

    /**
     * Runs its body once per process. The flag is checked under the class lock, so concurrent
     * callers wait and later calls do nothing. The application context, not the caller's context,
     * is stored in SdkContext first, because handlers such as FlushAction read it from there.
     */
    public static synchronized void initSdk(Context appContext, String initArg) {
        if (!initialized) {
            Context applicationContext = appContext.getApplicationContext();
            SdkContext.getInstance().setContext(applicationContext);
            SdkBootstrap.init(applicationContext, initArg);
            // Sent before any handler is bound to this id, and sent again right after
            // ReportHandler is registered for it.
            ActionDispatcher.a(16777217, 0, 0L, "", new byte[0]);
            // register command handlers by id
            CommandRouter.register(16777218, new LaunchHandler());
            CommandRouter.register(16777217, new ReportHandler());
            ActionDispatcher.a(16777217, 0, 0L, "", new byte[0]);
            CommandRouter.register(16777219, new SessionHandler());
            CommandRouter.register(16777221, new EventHandler());
            CommandRouter.register(16777222, new PageHandler());
            CommandRouter.register(16777223, new CrashHandler());
            CommandRouter.register(16777224, new LogHandler());
            CommandRouter.register(16777225, new DeviceInfoHandler());
            CommandRouter.register(16777226, new AbTestHandler());
            CommandRouter.register(16777228, new TimerHandler());
            CommandRouter.register(16777232, new UploadHandler());
            CommandRouter.register(16777233, new ParamHandler());
            CommandRouter.register(16777235, new ExposureHandler());
            CommandRouter.register(16777238, new ClickHandler());
            CommandRouter.register(16777239, new PlayHandler());
            CommandRouter.register(16777241, new ScrollHandler());
            CommandRouter.register(16777242, new ShareHandler());
            CommandRouter.register(16777243, new SearchHandler());
            CommandRouter.register(16777244, new CacheHandler());
            CommandRouter.register(16777245, new ConfigHandler());
            CommandRouter.register(16777246, new FlushAction());
            CommandRouter.register(16777247, new NetHandler());
            CommandRouter.register(16777248, new DnsHandler());
            CommandRouter.register(16777249, new ImageHandler());
            CommandRouter.register(16777250, new VideoHandler());
            CommandRouter.register(16777251, new AudioHandler());
            CommandRouter.register(16777240, new RouteHandler());
            CommandRouter.register(16777252, new WebHandler());
            CommandRouter.register(16777253, new ProfileHandler());
            CommandRouter.register(16777254, new TagHandler());
            CommandRouter.register(16777255, new UserHandler());
            CommandRouter.register(16777256, new LoginHandler());
            CommandRouter.register(16777257, new PushHandler());
            CommandRouter.register(16777258, new MessageHandler());
            CommandRouter.register(16777259, new NotifyHandler());
            CommandRouter.register(33554435, new StorageHandler());
            LifecycleHelper.init();
            SecuritySdk.start();
            // Sent only after every handler is registered, with the application context as the
            // item argument.
            ActionDispatcher.a(16777219, 0, 0L, null, applicationContext);
            initialized = true;
        }
    }

    /**
     * Returns true only when the command layer accepted the config and it was stored. Returns
     * false for an already registered key or when CommandRouter rejects the payload. A null
     * context, a null config, or a config whose appId and altAppId are both empty throws
     * NullPointerException.
     */
    public static boolean registerConfig(Context context, AppConfig appConfig, String initArg, String extraArg) {
        synchronized (AnalyticsManager.class) {
            if (context == null) {
                throw new NullPointerException("context could not be null");
            } else if (appConfig != null) {
                // The key falls back to altAppId when appId is null or empty. For example, appId
                // null and altAppId "a1" stores the config under "a1".
                String configKey = appConfig.appId;
                if (configKey == null || configKey.length() <= 0) {
                    configKey = appConfig.altAppId;
                }
                if (configKey == null || configKey.length() <= 0) {
                    throw new NullPointerException("appID must be set");
                }
                // The first registration also runs the SDK bootstrap and install-manager setup
                // with this config, so initReporter sees only the first config's app id, region
                // and listeners. If initSdk was already called directly, initialized is already
                // true and initReporter is not run here.
                if (!initialized) {
                    synchronized (AnalyticsManager.class) {
                        if (!initialized) {
                            initSdk(context, initArg);
                            initReporter(context, appConfig);
                            initialized = true;
                        }
                    }
                }
                // Checked after the bootstrap, so a duplicate key still triggers first-time init
                // when needed but never resends the config.
                if (configs.containsKey(configKey)) {
                    return false;
                }
                // Each string field passes through appConfig.encode before packing. The SDK
                // version comes from SdkInfo, not from the config.
                String encodedAppId = appConfig.encode(appConfig.appId);
                String encodedChannel = appConfig.encode(appConfig.channel);
                String encodedAltAppId = appConfig.encode(appConfig.altAppId);
                String encodedAppName = appConfig.encode(appConfig.appName);
                String encodedSdkVersion = appConfig.encode(SdkInfo.getVersion());
                String encodedRegion = appConfig.encode(appConfig.region);
                String encodedVersionCode = appConfig.encode(appConfig.versionCode);
                String encodedVersionName = appConfig.encode(appConfig.versionName);
                String encodedBuildNumber = appConfig.encode(appConfig.buildNumber);
                String encodedLanguage = appConfig.encode(appConfig.language);
                // The flags are sent as their string form, for example "true".
                String logFlag = String.valueOf(appConfig.enableLog);
                String debugFlag = String.valueOf(appConfig.enableDebug);
                String encryptFlag = String.valueOf(appConfig.enableEncrypt);
                JSONArray headerArray = new JSONArray();
                // Headers are flattened into alternating encoded key and value entries, and empty
                // keys are skipped. For example, {"a":"1","":"2"} becomes [encode("a"),
                // encode("1")].
                for (Map.Entry<String, String> entry : appConfig.headers.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getKey())) {
                        headerArray.put(appConfig.encode(entry.getKey()));
                        headerArray.put(appConfig.encode(entry.getValue()));
                    }
                }
                // Extras use the same flattened key/value layout as headers.
                JSONArray extraArray = new JSONArray();
                for (Map.Entry<String, String> entry2 : appConfig.extras.entrySet()) {
                    if (!TextUtils.isEmpty(entry2.getKey())) {
                        extraArray.put(appConfig.encode(entry2.getKey()));
                        extraArray.put(appConfig.encode(entry2.getValue()));
                    }
                }
                // config values in the fixed order read by the command handler
                JSONArray payload = new JSONArray();
                // Fifteen slots in all: ten encoded strings, then three flag strings, then the
                // header and extra arrays.
                payload.put(encodedAppId);
                payload.put(encodedChannel);
                payload.put(encodedAltAppId);
                payload.put(encodedAppName);
                payload.put(encodedSdkVersion);
                payload.put(encodedRegion);
                payload.put(encodedVersionCode);
                payload.put(encodedVersionName);
                payload.put(encodedBuildNumber);
                payload.put(encodedLanguage);
                payload.put(logFlag);
                payload.put(debugFlag);
                payload.put(encryptFlag);
                payload.put(headerArray);
                payload.put(extraArray);
                // The result is unboxed as a Boolean. False leaves the config unstored, so a later
                // call with the same key can try again.
                if (!(Boolean) CommandRouter.call(67108865, payload.toString())) {
                    return false;
                }
                // The config is stored only after acceptance. The reporter lookup below uses appId
                // even when the key came from altAppId.
                configs.put(configKey, appConfig);
                String appId = appConfig.appId;
                AppReporter reporter = ReporterRegistry.get(appId);
                if (reporter != null) {
                    InstallInfo installInfo = InstallManager.getInstallInfo();
                    // Pushes the ids immediately when the install info already has both a device
                    // id and an install id. If that push succeeds, the init report below is
                    // skipped.
                    if (!(installInfo == null || TextUtils.isEmpty(installInfo.getDeviceId()) || TextUtils.isEmpty(installInfo.getInstallId()))) {
                        updateBddid(installInfo.getDeviceId(), installInfo.getInstallId(), appId);
                    }
                    // Checked again under the class lock so that at most one thread sends
                    // '_init_report' per process.
                    if (!initReported && !bddidUpdated) {
                        synchronized (AnalyticsManager.class) {
                            if (!initReported && !bddidUpdated) {
                                reporter.report("_init_report");
                                initReported = true;
                            }
                        }
                    }
                }
            } else {
                throw new NullPointerException("config could not be null");
            }
        }
        return true;
    }

    /**
     * Casts whatever CommandRouter.query returns for this id to String. A non-String result throws
     * ClassCastException.
     */
    public static String getSdkInfo() {
        return (String) CommandRouter.query(67108867);
    }

    /**
     * Returns null before initialization, when CommandRouter gives no handle for the id, or when
     * no config is stored under that id. A null appId throws. A config stored under its altAppId
     * is found only when that altAppId is passed here.
     */
    public static synchronized Tracker getSession(String appId) {
        if (appId != null) {
            if (!initialized) {
                return null;
            }
            Long handle = (Long) CommandRouter.call(67108866, appId);
            if (handle == null) {
                return null;
            }
            AppConfig appConfig = configs.get(appId);
            if (appConfig == null) {
                return null;
            }
            // The session wraps the stored config, the shared application context and the handle
            // returned by the command.
            return new SessionImpl(appConfig, SdkContext.getInstance().getContext(), handle);
        }
        throw new NullPointerException("appID must be set");
    }

    /**
     * Builds the install-manager config from this AppConfig and hooks the id callbacks, then calls
     * init, setEnv and start in that order.
     */
    private static void initReporter(Context appContext, AppConfig appConfig) {
        // Copies this config's listeners into the shared set that notifyListeners walks.
        listeners.addAll(appConfig.listeners);
        InstallConfig installConfig = (new InstallConfigBuilder()).setAppId(appConfig.appId).setRegion(appConfig.region).setContext(appContext).setPackageName(appContext.getPackageName()).setParamProvider(new InstallParamProvider()).setStateProvider(new InstallStateProvider()).setEventObserver(
                new EventObserver() {
                    // Install events are received and ignored.
                    public void onEvent(String name, JSONObject params) {
                    }
                }).setHandler(new DeviceIdHandler()).build();
        // Both callbacks forward only when the device id and install id are non-empty, and always
        // under this config's appId.
        InstallManager.addDeviceRegisterListener(
                new DeviceRegisterListener() {
                    @Override
                    public void onDeviceRegistered(String deviceId, String installId, String extra) {
                        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(installId)) {
                            AnalyticsManager.updateIds(deviceId, installId, appConfig.appId);
                        }
                    }

                    @Override
                    public void onIdChanged(boolean changed, String oldDeviceId, String deviceId, String oldInstallId, String installId, String oldExtra, String newExtra) {
                        if (!TextUtils.isEmpty(deviceId) && !TextUtils.isEmpty(installId)) {
                            AnalyticsManager.updateIds(deviceId, installId, appConfig.appId);
                        }
                    }
                });
        InstallManager.init(installConfig);
        InstallManager.setEnv(new InstallEnv(UrlConfig.create("https://klink.volceapplog.com"), false, false));
        InstallManager.start();
    }

    /**
     * Only forwards to updateBddid, so once one push has succeeded, later id changes reach no
     * reporter.
     */
    public static void updateIds(String deviceId, String installId, String key) {
        updateBddid(deviceId, installId, key);
    }

    /**
     * Null or empty values are ignored. Otherwise each listener in the shared set is called on the
     * caller's thread with the value.
     */
    public static void notifyListeners(String value) {
        if (!TextUtils.isEmpty(value)) {
            Iterator<ConfigListener> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onUpdate(value);
            }
        }
    }

    /**
     * Returns early when no reporter exists for appId, which leaves bddidUpdated false so a later
     * call can still push ids. Otherwise the first caller, under a double-checked class lock, sets
     * both ids on the reporter, sends '_update_bddid' and flips the flag.
     */
    private static void updateBddid(String deviceId, String installId, String appId) {
        AppReporter reporter = ReporterRegistry.get(appId);
        if (reporter == null) {
            return;
        }
        if (!bddidUpdated) {
            synchronized (AnalyticsManager.class) {
                if (!bddidUpdated) {
                    reporter.setDeviceId(deviceId);
                    reporter.setInstallId(installId);
                    reporter.report("_update_bddid");
                    bddidUpdated = true;
                }
            }
        }
    }

    /**
     * Type returned by getSession. The SessionImpl built there is its implementation.
     */
    public interface Tracker {
        void setUserId(String key);

        String getDeviceId();

        void setInstallId(String key);

        void setSessionId(String key);

        void setLevel(int key);
    }
}
