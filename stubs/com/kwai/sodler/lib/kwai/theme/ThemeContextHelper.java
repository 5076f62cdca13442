// Stand-in for the content SDK's plug-in loader: no plug-in is ever loaded here, so a plug-in
// package's resources, class loader, application context and services are the host's own.
package com.kwai.sodler.lib.kwai.theme;

import android.content.Context;
import android.content.res.Resources;

public final class ThemeContextHelper {
    private ThemeContextHelper() {
    }

    public static Context wrapApplicationContext(Context context, String pkg) {
        return context;
    }

    public static ClassLoader wrapClassLoader(ClassLoader loader, String pkg) {
        return loader;
    }

    public static Resources wrapResources(Resources resources, String pkg) {
        return resources;
    }

    public static Object wrapSystemService(Object service, String name, Context context) {
        return service;
    }

    /**
     * The host's theme with the theme resource applied (the cached one when there is no host
     * theme): without a plug-in there are no plug-in resources to build a theme of its own from.
     */
    public static Resources.Theme resolveTheme(Resources.Theme base, Resources.Theme cached, int resId, String pkg) {
        if (base == null) {
            return cached;
        }
        if (resId != 0) {
            base.applyStyle(resId, true);
        }
        return base;
    }
}
