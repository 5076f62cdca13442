/*
 * Abstract binding for a layout with two FrameLayouts, three Lottie animation views, a title
 * TextView, a LinearLayout and the binding of an included layout. The static inflate and bind
 * overloads resolve to ViewDataBinding.inflateInternal or bind with the layout id
 * ResourceIds.layout.aapctlgiiy_. Overloads without a component fill in DataBindingUtil's default
 * component. The constructor's parameter names differ from the fields they fill, so the views are
 * matched only by position.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.obtator.vjvzwmgn.qkheq.consent.ResourceIds;
import com.shared.widget.include.IncludeLayoutBinding;

public abstract class LottieLayoutBinding extends ViewDataBinding {


    @NonNull
    public final FrameLayout bottomContainer;

    @NonNull
    public final LottieAnimationView lottieAnimationView;

    @NonNull
    public final LottieAnimationView lottieStarsView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView lottieBadgeView;

    @NonNull
    public final LinearLayout contentLayout;

    /**
     * The included layout's own binding; that layout's views are reached through this object, not
     * through fields here.
     */
    @NonNull
    public final IncludeLayoutBinding includedBinding;

    /**
     * Mapping by position: rootContainer goes to bottomContainer, topContent to topContainer,
     * navigationTitle to titleText, navigationBar to contentLayout and debugInfo to
     * includedBinding, while the three Lottie views keep their names. A subclass must pass the
     * views in exactly this order.
     */
    public LottieLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , FrameLayout rootContainer
            , FrameLayout topContent
            , LottieAnimationView lottieAnimationView
            , LottieAnimationView lottieStarsView
            , TextView navigationTitle
            , LottieAnimationView lottieBadgeView
            , LinearLayout navigationBar
            , IncludeLayoutBinding debugInfo
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomContainer = rootContainer;
        this.topContainer = topContent;
        this.lottieAnimationView = lottieAnimationView;
        this.lottieStarsView = lottieStarsView;
        this.titleText = navigationTitle;
        this.lottieBadgeView = lottieBadgeView;
        this.contentLayout = navigationBar;
        this.includedBinding = debugInfo;
    }

    /**
     * Declared after the constructor, but still final and assigned there from topContent.
     */
    @NonNull
    public final FrameLayout topContainer;

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and without attaching, using the default
        // component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the new view is added to root; with false, root only supplies
        // layout params.
        return ViewDataBinding.<LottieLayoutBinding>inflateInternal(inflater, ResourceIds.layout.aapctlgiiy_
                , root, attachToRoot, component);
    }

    public static LottieLayoutBinding bind(@NonNull View view) {
        // Binds a view that is already inflated; the view must come from this same layout id.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LottieLayoutBinding inflate(@NonNull LayoutInflater inflater
            , @Nullable Object component) {
        // Inflates with a null parent, so the view gets no layout params from a parent and is not
        // attached.
        return ViewDataBinding.<LottieLayoutBinding>inflateInternal(inflater, ResourceIds.layout.aapctlgiiy_, null
                , false, component);
    }

    @Deprecated
    public static LottieLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast throws ClassCastException if the binding found for the view is not a
        // LottieLayoutBinding.
        return (LottieLayoutBinding) bind(component, view, ResourceIds.layout.aapctlgiiy_);
    }

    public void spinWaitLong() {
        for (int i = 0; i < 90; i++) {
        }
        simpleNameTwice();
    }

    /**
     * Private and called only from the methods below, which discard its result;
     * "LottieLayoutBinding" would give "LottieLayoutBindingLottieLayoutBinding", while an empty
     * name is returned unchanged.
     */
    private String simpleNameTwice() {
        String name = getClass().getSimpleName();
        if (name.isEmpty()) return name;
        return name + name;
    }

    public void spinWaitMedium() {
        simpleNameTwice();
        for (int i = 0; i < 89; i++) {
        }
    }

    public void spinWaitShort() {
        for (int i = 0; i < 67; i++) {
        }
        spinWaitMedium();
        spinWaitMedium();
    }

    public void spinWaitTiny() {
        for (int i = 0; i < 36; i++) {
        }
    }
}
