/*
 * Concrete binding for a list row: a LinearLayout root with two ImageViews and three TextViews.
 * The constructor has mapBindings fill a six-slot array from the id-to-index table, passes slots 1
 * to 5 to the base class and keeps slot 0 as the root. It then marks the binding dirty. The layout
 * declares no variables, so executeBindings only clears the dirty flag.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.obtator.vjvzwmgn.qkheq.consent.ResourceIds;

public class JunkItemBinding extends BaseJunkItemBinding {

    // Included layouts
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // These indices must match the casts in the private constructor, so both change together;
        // index 0 is left for the root view.
        sViewsWithIds.put(ResourceIds.id.img_junk_icon, 1);
        sViewsWithIds.put(ResourceIds.id.img_junk_select, 5);
        sViewsWithIds.put(ResourceIds.id.tv_junk_name, 2);
        sViewsWithIds.put(ResourceIds.id.tv_junk_size, 4);
        sViewsWithIds.put(ResourceIds.id.tv_junk_version, 3);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Bit 0x1 means a full rebind is pending and 0 means none; the initial -1 marks every bit
     * dirty until invalidateAll runs in the constructor.
     */
    private long mDirtyFlags = -1;

    public JunkItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the array size: the root plus the five views with ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private JunkItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not the index order: the select image is
        // slot 5, the size text slot 4 and the version text slot 3.
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clearing the root's tag and then calling setRootTag(root) lets the framework find this
        // binding from its root view later.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Reads and writes of the flag are synchronized on this, as in hasPendingBindings and
        // executeBindings.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound; resetting the flag to 0 is what makes hasPendingBindings return
            // false afterwards.
            mDirtyFlags = 0;
        }
    }
}
