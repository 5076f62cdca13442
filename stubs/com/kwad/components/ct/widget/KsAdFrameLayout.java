// Stand-in for the content SDK's video container: a FrameLayout that feeds its touches to gesture detectors.
package com.kwad.components.ct.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class KsAdFrameLayout extends FrameLayout {
    private final List<GestureDetector> detectors = new ArrayList<>();

    public KsAdFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addGestureDetector(GestureDetector detector) {
        detectors.add(detector);
    }

    public void removeGestureDetector(GestureDetector detector) {
        detectors.remove(detector);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        for (GestureDetector detector : new ArrayList<>(detectors)) {
            detector.onTouchEvent(event);
        }
        return super.dispatchTouchEvent(event);
    }
}
