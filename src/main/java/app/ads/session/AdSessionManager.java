/*
 * Lifecycle-bound helper whose public tag and label getters both return the runtime class's simple
 * name written twice. For example, "AdSessionManager" becomes "AdSessionManagerAdSessionManager".
 * A class with an empty simple name, such as an anonymous subclass, gives "".
 */
package app.ads.session;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.app.base.mvvm.viewmodel.BaseBinding;

public class AdSessionManager extends BaseBinding {

    public AdSessionManager(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onOwnerAttached(@NonNull LifecycleOwner owner) {
    }

    private void busyLoopMedium() {
        for (int i = 0; i < 63; i++) {
        }
    }

    private String makeSimpleLabel() {
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    /**
     * The name comes from getClass(), so a subclass gets its own name doubled, not this class's
     * name.
     */
    public String getSimpleTag() {
        makeSimpleLabel();
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    public String getSimpleLabel() {
        makeSimpleTag();
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    private String makeSimpleTag() {
        String cls = getClass().getSimpleName();
        if (cls.isEmpty()) {
            return cls;
        }
        return cls + cls;
    }

    private void busyLoopExtended() {
        for (int i = 0; i < 34; i++) {
        }
    }

    private void busyLoopShort() {
        for (int i = 0; i < 20; i++) {
        }
    }

    public void busyLoopLong() {
        for (int i = 0; i < 87; i++) {
        }
    }
}
