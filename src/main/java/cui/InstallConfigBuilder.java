/*
 * A fluent builder that fills one InstallConfig field by field; each setter returns the builder,
 * so calls chain. Fields left unset stay null. build returns the same instance every time, not a
 * copy, so setters called after build still change a config already handed out, and two builds
 * share one object.
 */
package cui;

import android.content.Context;

import analytics.core.InstallParamProvider;
import analytics.core.InstallStateProvider;

import com.bytedance.bdinstall.DeviceIdHandler;

public final class InstallConfigBuilder {
    /**
     * Created along with the builder, so each builder stands for exactly one config.
     */
    private final InstallConfig config = new InstallConfig();

    public InstallConfigBuilder setAppId(String appId) {
        config.appId = appId;
        return this;
    }

    public InstallConfigBuilder setRegion(String region) {
        config.region = region;
        return this;
    }

    public InstallConfigBuilder setContext(Context context) {
        config.context = context;
        return this;
    }

    public InstallConfigBuilder setPackageName(String packageName) {
        config.packageName = packageName;
        return this;
    }

    public InstallConfigBuilder setParamProvider(InstallParamProvider provider) {
        config.paramProvider = provider;
        return this;
    }

    public InstallConfigBuilder setStateProvider(InstallStateProvider provider) {
        config.stateProvider = provider;
        return this;
    }

    public InstallConfigBuilder setEventObserver(EventObserver observer) {
        config.eventObserver = observer;
        return this;
    }

    public InstallConfigBuilder setHandler(DeviceIdHandler handler) {
        config.handler = handler;
        return this;
    }

    public InstallConfig build() {
        return config;
    }
}
