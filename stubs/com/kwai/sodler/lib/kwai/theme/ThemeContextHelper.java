// Stand-in for the content SDK's plug-in loader: no plug-in is ever loaded here, so a plug-in
// package's resources, class loader, application context and services are the host's own
// (the layout inflater is cloned in the wrapper).
package com.kwai.sodler.lib.kwai.theme;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;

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

    /** The layout inflater cloned in the given context, so that it inflates with that context's theme. */
    public static Object wrapSystemService(Object service, String name, Context context) {
        return Context.LAYOUT_INFLATER_SERVICE.equals(name) && service != null
                ? ((LayoutInflater) service).cloneInContext(context) : service;
    }

    /**
     * A theme of its own: a new theme of the host's resources set to the host's theme, with the theme
     * resource applied (the cached one when there is no host theme).
     */
    public static Resources.Theme resolveTheme(Resources.Theme base, Resources.Theme cached, int resId, String pkg) {
        if (base == null) {
            return cached;
        }
        Resources.Theme theme = base.getResources().newTheme();
        theme.setTo(base);
        if (resId != 0) {
            theme.applyStyle(resId, true);
        }
        return theme;
    }
}
