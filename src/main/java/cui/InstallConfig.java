/*
 * A plain holder of what install SDK registration uses: app id, region, context, package name,
 * param and state providers, event observer and device id handler. The package-private fields are
 * set through InstallConfigBuilder.
 */
package cui;

import android.content.Context;

import analytics.core.InstallParamProvider;
import analytics.core.InstallStateProvider;

import com.bytedance.bdinstall.DeviceIdHandler;

/**
 * What the install SDK registers the device with.
 */
public final class InstallConfig {
    String appId;
    String region;
    Context context;
    String packageName;
    InstallParamProvider paramProvider;
    InstallStateProvider stateProvider;
    EventObserver eventObserver;
    DeviceIdHandler handler;
}
