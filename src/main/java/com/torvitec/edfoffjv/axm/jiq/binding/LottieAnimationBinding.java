/*
 * Concrete binding for a FrameLayout holding two Lottie animation views. As in the other concrete
 * bindings, mapBindings fills a three-slot array from the id table. Slots 1 and 2 go to the base
 * class and slot 0 is the root. A single dirty flag tracks whether executeBindings still has to
 * run. There are no variables or observed fields, so running the bindings only clears that flag.
 * Several public helpers return the class's simple name doubled.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtator.vjvzwmgn.qkheq.consent.ResourceIds;

public class LottieAnimationBinding extends BaseLottieAnimationBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The stars view sits in slot 2 and the main animation in slot 1; the base constructor
        // receives them in the order 2 then 1.
        sViewsWithIds.put(ResourceIds.id.lottie_animation_stars, 2);
        sViewsWithIds.put(ResourceIds.id.lottie_animation_view, 1);
    }

    // views
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    // dirty flag
    private long mDirtyFlags = -1;

    public LottieAnimationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LottieAnimationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.airbnb.lottie.LottieAnimationView) bindings[2]
                , (com.airbnb.lottie.LottieAnimationView) bindings[1]
        );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's tag and registers this binding on the root view with setRootTag.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void spinWaitMedium() {
        int ai = 0;
        while (ai < 78) {
            ai++;
        }
    }

    public void spinWaitLong() {
        int r = 0;
        while (r < 94) {
            r++;
        }
    }

    @Override
    public void invalidateAll() {
        // Sets only bit 0x1 and then asks for a rebind; hasPendingBindings stays true until
        // executeBindings resets the flag to 0.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * getClass gives the runtime class, so this instance yields
     * "LottieAnimationBindingLottieAnimationBinding" and a subclass doubles its own name instead;
     * an empty name is returned unchanged.
     */
    public String simpleNameTwice() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    /**
     * Computes the same result as simpleNameTwice.
     */
    public String simpleNameDoubled() {
        String simpleName = getClass().getSimpleName();
        if (simpleName.isEmpty()) return simpleName;
        return simpleName + simpleName;
    }

    /**
     * Calls simpleNameDoubled, drops its result, and computes the same doubled name again.
     */
    public String refreshSimpleName() {
        simpleNameDoubled();
        String simpleName = getClass().getSimpleName();
        return simpleName.isEmpty() ? simpleName : simpleName + simpleName;
    }

    public void spinWaitAfterName() {
        simpleNameTwice();
        int af = 0;
        while (af < 45) {
            af++;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are tracked, so no field change triggers a
        // rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the only work here, since the layout has nothing to bind.
            mDirtyFlags = 0;
        }
    }
}
