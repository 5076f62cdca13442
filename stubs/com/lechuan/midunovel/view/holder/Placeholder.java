// Stand-in for the Fox ad SDK: wires a native ad's placeholder view. Attached to a window is the ad's
// exposure, a click its click, a long click the close (skip) choice.
package com.lechuan.midunovel.view.holder;

import android.view.View;

final class Placeholder {

    private Placeholder() {
    }

    static <T extends View> T wire(T view, final Runnable exposure, Runnable click, final Runnable close) {
        view.setBackgroundColor(0xFF444444);
        view.setOnClickListener(v -> click.run());
        view.setOnLongClickListener(v -> {
            close.run();
            return true;
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                exposure.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
