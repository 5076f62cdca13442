/*
 * Wraps a ContextThemeWrapper for a named plugin package. Resources, class loader, application
 * context and system services come from the base or wrapped context and pass through
 * ThemeContextHelper together with the package name. Component callback registration goes to the
 * wrapped context. The theme is resolved lazily and cached, using a theme resource id read from
 * the wrapped context at construction and updated by setTheme.
 */
package com.kwai.sodler.lib.kwai.theme;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.view.ContextThemeWrapper;

import com.kwad.sdk.utils.ReflectionUtils;

public final class ThemeWrapperContext extends ContextThemeWrapper implements ThemeOverride {

    private final ContextThemeWrapper baseContext;

    private Resources.Theme cachedTheme;

    private String pluginPackage;

    private int themeResId;

    public ThemeWrapperContext(ContextThemeWrapper context, String pkg) {
        super(context, 0);
        this.baseContext = context;
        this.pluginPackage = pkg;
        // Super gets theme 0, so the real theme id is read from the wrapped context by reflection
        // on getThemeResId.
        themeResId = (int) ReflectionUtils.invokeMethod(context, "getThemeResId", new Object[0]);
    }

    @Override
    public final Context getApplicationContext() {
        return ThemeContextHelper.wrapApplicationContext(super.getApplicationContext(), pluginPackage);
    }

    @Override
    public final Context getBaseContext() {
        return baseContext;
    }

    @Override
    public final ClassLoader getClassLoader() {
        return ThemeContextHelper.wrapClassLoader(super.getClassLoader(), pluginPackage);
    }

    public final Context getDelegatedContext() {
        return baseContext;
    }

    @Override
    public final Resources getResources() {
        return ThemeContextHelper.wrapResources(super.getResources(), pluginPackage);
    }

    @Override
    public final Object getSystemService(String name) {
        return ThemeContextHelper.wrapSystemService(baseContext.getSystemService(name), name, this);
    }

    @Override
    public final Resources.Theme getTheme() {
        // An exception from the base theme is printed and leaves it null, and null still goes to
        // resolveTheme on the first call.
        Resources.Theme baseContextTheme = null;
        try {
            baseContextTheme = super.getTheme();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Resources.Theme t = cachedTheme;
        // Rebuilds when nothing is cached or when the cache is the base theme itself; otherwise
        // the cached theme is returned unchanged.
        if (t == null || t == baseContextTheme) {
            t = ThemeContextHelper.resolveTheme(baseContextTheme, t, themeResId, pluginPackage);
            cachedTheme = t;
        }
        return t;
    }

    @Override
    public final void registerComponentCallbacks(ComponentCallbacks callback) {
        baseContext.registerComponentCallbacks(callback);
    }

    @Override
    public final void setTheme(int resId) {
        // Stored so that later theme resolves use the new id.
        this.themeResId = resId;
        super.setTheme(resId);
    }

    @Override
    public final void unregisterComponentCallbacks(ComponentCallbacks callback) {
        baseContext.unregisterComponentCallbacks(callback);
    }
}
