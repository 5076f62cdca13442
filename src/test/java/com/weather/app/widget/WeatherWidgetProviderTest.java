/*
 * Covers the weather widget provider: rendering from the weather cache file, lifecycle broadcasts
 * reported to the WidgetEvent log tag, and Prefs-driven rules that decide whether a pin request is
 * made. Widgets are created through Robolectric's ShadowAppWidgetManager, which runs the
 * provider's update and returns the inflated view. Log checks match by message prefix, so the text
 * after the prefix is free.
 */
package com.weather.app.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.awall.projects.ctstream.R;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import cui.DataCenter;
import cui.Prefs;

/** Jobs E1 to E3. */
@RunWith(RobolectricTestRunner.class)
public class WeatherWidgetProviderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));

    private static boolean logged(String text) {
        // Matching by prefix lets checks ignore details such as widget ids after the event name.
        return ShadowLog.getLogsForTag("WidgetEvent").stream().anyMatch(l -> l.msg.startsWith(text));
    }

    private static String text(View widget, int id) {
        return ((TextView) widget.findViewById(id)).getText().toString();
    }

    @Test
    public void updateShowsCachedWeatherAndOpensTheApp() throws Exception {
        // The cache is written before the widget is created, because creating it triggers the
        // update that reads the file.
        Files.write(DataCenter.WeatherCache.file().toPath(), ("{\"city\":{\"name\":\"Hangzhou\"},"
                + "\"realtime\":{\"skycon\":\"LIGHT_RAIN\",\"temperature\":18.6}}").getBytes(StandardCharsets.UTF_8));
        View widget = widgets.getViewFor(widgets.createWidget(WeatherWidgetProvider.class, R.layout.hsc_layout_widget_weather));
        assertEquals("Hangzhou", text(widget, R.id.hhsscc_title));
        // The LIGHT_RAIN sky condition must show as "Rain" and pick the rain background drawable.
        assertEquals("Rain", text(widget, R.id.hhsscc_tianqi));
        assertEquals("the temperature's format is hidden (\"\")", "", text(widget, R.id.hhsscc_wendu));
        assertEquals(R.drawable.weather_bg_rain,
                shadowOf(((ImageView) widget.findViewById(R.id.hhsscc_iv)).getDrawable()).getCreatedFromResId());
        assertTrue(logged("update "));

        // Clicking the widget's root layout must start WidgetLaunchActivity, seen as the next
        // activity on the application's shadow.
        widget.findViewById(R.id.hhsscc_rl).performClick();
        assertEquals(WidgetLaunchActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void enabledAndDeletedAreReported() {
        WeatherWidgetProvider provider = new WeatherWidgetProvider();
        // onReceive is called directly; the deleted intent carries widget id 1, which it
        // presumably needs.
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_ENABLED));
        provider.onReceive(app, new Intent(AppWidgetManager.ACTION_APPWIDGET_DELETED).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 1));
        assertTrue(logged("enabled") && logged("deleted"));
    }

    @Test
    public void pinRulesInstancesAndUpdateBroadcast() {
        Prefs.put("pin_widget", false);
        // With pin_widget off, pinning is refused and the failure is logged with the scene name
        // after two spaces.
        assertFalse(WeatherWidgetProvider.pinWidgetIfAllowed(app, "home"));
        assertTrue(logged("pin failure  home"));
        Prefs.put("pin_widget", true);
        Prefs.put("pin_widget_restricted", true);
        ShadowLog.clear();
        // A restricted setting blocks pinning until pin_widget_passed is set.
        assertFalse("restricted and not passed", WeatherWidgetProvider.pinWidgetIfAllowed(app, "home"));
        assertTrue(logged("pin failure  home"));

        Prefs.put("pin_widget_passed", true);
        ShadowLog.clear();
        // Robolectric reports pin requests as unsupported by default, so both pin paths fail; the
        // failure from pinWidgetIfNoneAdded logs an empty scene.
        assertFalse(WeatherWidgetProvider.isPinWidgetSupported(app));
        assertFalse(WeatherWidgetProvider.pinWidgetIfNoneAdded(app));
        assertTrue(logged("pin failure  "));
        // Makes the shadow manager accept pin requests from here on.
        widgets.setRequestPinAppWidgetSupported(true);
        Prefs.put("pin_widget_allowed", false);
        // With support on, pin_widget_allowed still has to be true.
        assertFalse("not allowed here", WeatherWidgetProvider.pinWidgetIfAllowed(app, "home"));
        Prefs.put("pin_widget_allowed", true);
        assertTrue(WeatherWidgetProvider.pinWidgetIfAllowed(app, "home"));
        assertTrue(logged("pin request home"));
        // The accepted pin request has already created a widget instance, so pinWidgetIfNoneAdded
        // refuses after it.
        assertTrue("the launcher added one", WeatherWidgetProvider.hasWidgetInstances(app));
        assertFalse(WeatherWidgetProvider.pinWidgetIfNoneAdded(app));

        WeatherWidgetProvider.sendWidgetUpdateBroadcast(app);
        // The most recent broadcast must be addressed explicitly to the provider's component.
        Intent sent = shadowOf(app).getBroadcastIntents().get(shadowOf(app).getBroadcastIntents().size() - 1);
        assertEquals(new ComponentName(app, WeatherWidgetProvider.class), sent.getComponent());
    }
}
