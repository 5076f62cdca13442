/*
 * Holds one app's config, context and session handle, plus the ids and the level set through the
 * Tracker methods. Those setters only store their values. getDeviceId reads the install SDK's info
 * on every call and returns null when no install info exists yet.
 */
package analytics.core;

import android.content.Context;

/**
 * The session of one registered app under the SDK's session handle.
 */
final class SessionImpl implements AnalyticsManager.Tracker {
    final AppConfig config;
    final Context context;
    final long handle;
    private String userId;
    private String installId;
    private String sessionId;
    private int level;

    SessionImpl(AppConfig config, Context context, long handle) {
        this.config = config;
        this.context = context;
        this.handle = handle;
    }

    @Override
    public void setUserId(String key) {
        userId = key;
    }

    @Override
    public String getDeviceId() {
        com.bytedance.bdinstall.InstallInfo info = cui.InstallManager.getInstallInfo();
        return info == null ? null : info.getDeviceId();
    }

    @Override
    public void setInstallId(String key) {
        installId = key;
    }

    @Override
    public void setSessionId(String key) {
        sessionId = key;
    }

    @Override
    public void setLevel(int key) {
        level = key;
    }
}
