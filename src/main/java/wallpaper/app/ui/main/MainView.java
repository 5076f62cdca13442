/*
 * Inflates activity_main without a parent once, at construction, and always returns that same
 * root. The LayoutInflater constructor and getRoot match what BaseMvpActivity's reflection calls.
 */
package wallpaper.app.ui.main;

import android.awall.projects.ctstream.R;
import android.view.LayoutInflater;
import android.view.View;

/** The main screen's layout. */
public class MainView {
    private final View root;

    public MainView(LayoutInflater inflater) {
        root = inflater.inflate(R.layout.activity_main, null);
    }

    public View getRoot() {
        return root;
    }
}
