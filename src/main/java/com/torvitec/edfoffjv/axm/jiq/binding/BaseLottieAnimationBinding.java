/*
 * Abstract binding base that keeps the layout's two LottieAnimationView references as final
 * fields. A subclass looks them up and passes them in with the usual ViewDataBinding constructor
 * arguments.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

/** Base binding of the layout with two Lottie views: the stars and the main animation. */
public abstract class BaseLottieAnimationBinding extends ViewDataBinding {

    public final LottieAnimationView lottieAnimationStars;
    public final LottieAnimationView lottieAnimationView;

    protected BaseLottieAnimationBinding(Object bindingComponent, View root, int localFieldCount,
            LottieAnimationView lottieAnimationStars, LottieAnimationView lottieAnimationView) {
        super(bindingComponent, root, localFieldCount);
        this.lottieAnimationStars = lottieAnimationStars;
        this.lottieAnimationView = lottieAnimationView;
    }
}
