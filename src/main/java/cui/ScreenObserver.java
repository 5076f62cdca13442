/*
 * Registers a receiver for screen on and off broadcasts on the activity and unregisters it when
 * the activity's lifecycle reaches onDestroy, so the receiver does not outlive it. The listener is
 * not told which of the two happened; each register call adds its own receiver and observer pair.
 */
package cui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/** Tells the listener when the screen turns on or off, while the activity lives. */
public final class ScreenObserver {

    public interface Listener {
        void onChanged();
    }

    private ScreenObserver() {
    }

    public static void register(ComponentActivity activity, Listener listener) {
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                listener.onChanged();
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        // These screen broadcasts reach only receivers registered at runtime, as this one is.
        activity.registerReceiver(receiver, filter);
        activity.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                // Pairs with the registerReceiver above; without it the activity would still hold
                // a registered receiver after destroy.
                activity.unregisterReceiver(receiver);
            }
        });
    }
}
