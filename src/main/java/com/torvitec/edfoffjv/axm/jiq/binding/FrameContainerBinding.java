/*
 * Abstract data-binding class for a layout holding two FrameLayouts, exposed as rootContainer and
 * secondaryContainer. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with the layout id ResourceIds.layout.aapctlgijdl.
 * Overloads without a component fill in DataBindingUtil's default component. The binding returned
 * is cast to this abstract type, and its subclass supplies the views through the constructor.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.obtator.vjvzwmgn.qkheq.consent.ResourceIds;

public abstract class FrameContainerBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout rootContainer;

    @NonNull
    public final FrameLayout secondaryContainer;

    /**
     * Subclasses pass the views already found in the inflated layout; both fields are final and
     * set only here.
     */
    public FrameContainerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout rootContainer
            , FrameLayout secondaryContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootContainer = rootContainer;
        this.secondaryContainer = secondaryContainer;
    }

    private void prepareLayout() {
        int i = 0;
        for (i = 0; i < 10 + 52; i++) {
        }
        doubleSimpleName();
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        // Adds the default component and delegates to the four-argument overload.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<FrameContainerBinding>inflateInternal(inflater, ResourceIds.layout.aapctlgijdl
                , root, attachToRoot, component);
    }

    @Deprecated
    @NonNull
    public static FrameContainerBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        return ViewDataBinding.<FrameContainerBinding>inflateInternal(inflater, ResourceIds.layout.aapctlgijdl, null
                , false, component);
    }

    public static FrameContainerBinding bind(@NonNull View view) {
        // Binds a view that is already inflated instead of inflating; the view must come from this
        // same layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FrameContainerBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is not a
        // FrameContainerBinding.
        return (FrameContainerBinding) bind(component, view, ResourceIds.layout.aapctlgijdl);
    }

    /**
     * Uses the runtime class, so a subclass named Foo gives "FooFoo"; an empty simple name, as for
     * an anonymous class, is returned unchanged.
     */
    public String doubleSimpleName() {
        String res = getClass().getSimpleName();
        if (res.isEmpty()) return res;
        return res + res;
    }
}
