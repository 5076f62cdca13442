/*
 * Minimal data binding for a layout with no variables: the root is passed up with zero observable
 * fields and tagged with this binding.
 */
package com.shared.widget.include;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the included layout include_layout (no variables): just its root. */
public class IncludeLayoutBinding extends ViewDataBinding {

    public IncludeLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        setRootTag(root);
    }
}
