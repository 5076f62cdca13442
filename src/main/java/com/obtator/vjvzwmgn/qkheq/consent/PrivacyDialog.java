/*
 * Consent gate activity: it checks ConsentStore first, and it builds UI only when no consent is
 * stored. That UI is a plain vertical layout built in code, holding the message and two buttons
 * wired to a PrivacyAgreeListener. proceedAfterAgree opens MainActivity and closes this screen.
 */
package com.obtator.vjvzwmgn.qkheq.consent;

import android.app.Activity;
import android.awall.projects.ctstream.R;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cui.ConsentStore;
import wallpaper.app.ui.main.MainActivity;

/** The consent screen (the launcher): agree goes on to the main screen, refuse leaves; consent given before agrees at once. */
public class PrivacyDialog extends Activity {

    public interface Callback {
        void onAgree();

        void onRefuse();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made before the check so the early path and both buttons use the same listener.
        Callback callback = new PrivacyAgreeListener(this, true);
        if (ConsentStore.isAgreed(this)) {
            callback.onAgree();
            return;
        }
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Padding is in raw pixels, not dp.
        layout.setPadding(48, 48, 48, 48);
        TextView message = new TextView(this);
        message.setText(R.string.privacy_message);
        layout.addView(message);
        layout.addView(button(R.string.consent_agree, v -> callback.onAgree()));
        // Refuse closes this screen after telling the listener; the agree button does not finish
        // anything here.
        layout.addView(button(R.string.consent_refuse, v -> {
            callback.onRefuse();
            finish();
        }));
        setContentView(layout);
    }

    private Button button(int text, View.OnClickListener listener) {
        Button button = new Button(this);
        button.setText(text);
        button.setOnClickListener(listener);
        return button;
    }

    public void proceedAfterAgree() {
        MainActivity.start(this, null);
        finish();
    }
}
