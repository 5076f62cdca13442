/*
 * Fills the parent binding's constructor from the inflated root. The root itself must be a
 * FrameLayout, or the cast throws ClassCastException, and the inner frame comes from
 * secondary_container.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.awall.projects.ctstream.R;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;

/** Binding of layout aapctlgijdl (no variables): the root frame and the frame inside it. */
public class FrameContainerBindingImpl extends FrameContainerBinding {

    public FrameContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, (FrameLayout) root,
                root.findViewById(R.id.secondary_container));
        setRootTag(root);
    }
}
