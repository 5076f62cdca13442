/*
 * Checks that ThemeWrapperContext takes its theme from the wrapped context and passes resources,
 * class loader, application context, system services and component callbacks through to it. The
 * base is a ContextThemeWrapper on Material NoActionBar whose registerComponentCallbacks only
 * records its argument, so the test can observe the delegation.
 */
package com.kwai.sodler.lib.kwai.theme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ThemeWrapperContextTest {
    /**
     * The attribute is resolved and its data is read as a boolean, where any nonzero value means
     * the window has no title.
     */
    private static boolean noTitle(Resources.Theme theme) {
        TypedValue value = new TypedValue();
        theme.resolveAttribute(android.R.attr.windowNoTitle, value, true);
        return value.data != 0;
    }

    @Test
    public void wrapsThemeServicesAndCallbacksOfTheWrappedContext() {
        List<ComponentCallbacks> registered = new ArrayList<>();
        Context app = RuntimeEnvironment.getApplication();
        ContextThemeWrapper base = new ContextThemeWrapper(app, android.R.style.Theme_Material_NoActionBar) {
            @Override
            public void registerComponentCallbacks(ComponentCallbacks callback) {
                registered.add(callback);
            }
        };
        ThemeWrapperContext wrapper = new ThemeWrapperContext(base, "plugin.pkg");

        Resources.Theme theme = wrapper.getTheme();
        // The new theme starts from the base's NoActionBar style.
        assertTrue(noTitle(theme));
        // Applying Theme_Material with force true turns windowNoTitle off. The wrapper returns the
        // same Theme object on every call, so a style a caller applied is kept.
        theme.applyStyle(android.R.style.Theme_Material, true);
        assertSame(theme, wrapper.getTheme());
        assertFalse("a caller's style stays", noTitle(theme));
        ThemeWrapperContext other = new ThemeWrapperContext(base, "plugin.pkg");
        // setTheme on a fresh wrapper replaces the inherited style rather than adding to it.
        other.setTheme(android.R.style.Theme_Material);
        assertFalse(noTitle(other.getTheme()));
        // The inflater is bound to the wrapper, not the base, so views inflated through it see the
        // wrapper's theme.
        assertSame(wrapper, LayoutInflater.from(wrapper).getContext());

        assertSame(base.getResources(), wrapper.getResources());
        assertSame(base.getClassLoader(), wrapper.getClassLoader());
        assertSame(app, wrapper.getApplicationContext());
        assertSame(base.getSystemService(Context.WINDOW_SERVICE), wrapper.getSystemService(Context.WINDOW_SERVICE));

        // Application implements ComponentCallbacks, which allows the cast; the recorded list
        // proves the call reached the base.
        wrapper.registerComponentCallbacks((ComponentCallbacks) app);
        assertEquals(List.of(app), registered);
    }
}
