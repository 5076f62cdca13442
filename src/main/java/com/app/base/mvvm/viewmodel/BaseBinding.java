/*
 * Keeps the application for subclasses and passes attach straight to the abstract onOwnerAttached
 * hook, where all owner setup happens. attach adds no step of its own.
 */
package com.app.base.mvvm.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

/** The presenter base of an MVP screen: made with the application, attached to its owner. */
public abstract class BaseBinding {
    protected final Application application;

    public BaseBinding(@NonNull Application application) {
        this.application = application;
    }

    public void attach(@NonNull LifecycleOwner owner) {
        onOwnerAttached(owner);
    }

    public abstract void onOwnerAttached(@NonNull LifecycleOwner owner);
}
