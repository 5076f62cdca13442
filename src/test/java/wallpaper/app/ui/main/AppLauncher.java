/*
 * Runs the app under Robolectric with native graphics to produce a screenshot and a text dump; it
 * asserts nothing. System properties choose what to show. "launch" names an activity class (by
 * default the package's launcher activity) or "widget" for the weather widget. "runs" repeats the
 * start, "click" clicks a view with exactly that text on the first run, and "weather" points at a
 * JSON file for the widget's cache. Once the chain of started activities has been followed, the
 * visible texts are printed. The screen is drawn into a bitmap, any showing dialogs are drawn
 * centred over a dimmed layer, and the result is written to target/launch.png.
 */
package wallpaper.app.ui.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.appwidget.AppWidgetManager;
import android.awall.projects.ctstream.R;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weather.app.widget.WeatherWidgetProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowDialog;

import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;

import cui.DataCenter;

/** Starts the app in Robolectric, prints the texts shown, saves target/launch.png (not a test; see README). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Without the "launch" property, the launcher activity's class name is used.
        String target = System.getProperty("launch", launcher.getComponent().getClassName());
        View screen;
        if ("widget".equals(target)) {
            String weather = System.getProperty("weather");
            // The cache file is written before the widget is created so the provider reads it.
            // Without "weather", a fixed record with a city, sky and temperature is written.
            Files.write(DataCenter.WeatherCache.file().toPath(), weather != null ? Files.readAllBytes(Paths.get(weather))
                    : "{\"city\":{\"name\":\"Hangzhou\"},\"realtime\":{\"skycon\":\"CLEAR_DAY\",\"temperature\":23}}".getBytes());
            ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(RuntimeEnvironment.getApplication()));
            // The widget's view is built from its layout so it can be measured and drawn like an
            // activity screen.
            screen = widgets.getViewFor(widgets.createWidget(WeatherWidgetProvider.class, R.layout.hsc_layout_widget_weather));
            // The widget view sits in no window, so it gets an explicit 500 by 220 measure and
            // layout; otherwise its width and height would be zero and the bitmap could not be
            // created.
            screen.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(220, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 500, 220);
        } else {
            Activity activity = null;
            // Integer.getInteger falls back to 1. Each run starts the target again, and only the
            // last run's final activity is kept for the screenshot.
            for (int run = 1; run <= Integer.getInteger("runs", 1); run++) {
                activity = start(new Intent().setClassName(RuntimeEnvironment.getApplication(), target));
                String click = System.getProperty("click");
                // The click happens only on the first run, and not at all if the activity finished
                // during setup.
                if (run == 1 && click != null && !activity.isFinishing()) {
                    System.out.println("Click " + click);
                    ArrayList<View> views = new ArrayList<>();
                    activity.getWindow().getDecorView().findViewsWithText(views, click, View.FIND_VIEWS_WITH_TEXT);
                    // findViewsWithText also matches substrings, ignoring case, so only views
                    // whose text equals the property exactly are kept, and the first of them is
                    // clicked.
                    views.removeIf(view -> !click.contentEquals(((TextView) view).getText()));
                    views.get(0).performClick();
                    // Runs the work the click posted, such as starting another activity, before
                    // the chain below is followed.
                    shadowOf(Looper.getMainLooper()).idle();
                }
                // Follows each activity that the current one started until none is left, so the
                // screenshot shows the last screen reached.
                for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
                    activity = start(next);
                }
            }
            screen = activity.getWindow().getDecorView();
        }
        printTexts(screen);
        // ARGB_8888 keeps transparency; the bitmap takes the laid-out size of the screen view.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        // getShownDialogs also returns dialogs already dismissed, so only those still showing are
        // printed and drawn.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            View window = dialog.getWindow().getDecorView();
            if (dialog.isShowing()) {
                System.out.println("Dialog " + dialog.getClass().getName() + ":");
                printTexts(window);
                // Translucent black over what is drawn so far, so each dialog stands out from the
                // screen behind it.
                canvas.drawColor(0x99000000);
                // Centres the dialog: for example, a 1080-wide shot and a 900-wide dialog give an
                // x offset of 90.
                canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
                window.draw(canvas);
            }
        }
        // The path is relative to the working directory, and the target folder must already exist
        // for the stream to open.
        try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/launch.png");
    }

    /** Starts the activity the intent names, as Android would, and tells which it is. */
    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws if the named class is not an Activity, so a wrong "launch" value fails
        // here.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume and makes it visible; the
        // idle below then runs anything those steps posted.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Started " + type.getName() + (activity.isFinishing() ? " (finished)" : ""));
        return activity;
    }

    /**
     * Depth-first walk that skips any subtree not VISIBLE (GONE or INVISIBLE) and prints non-empty
     * TextView texts indented by two spaces. The loop test checks for ViewGroup, so a leaf runs no
     * iterations.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
