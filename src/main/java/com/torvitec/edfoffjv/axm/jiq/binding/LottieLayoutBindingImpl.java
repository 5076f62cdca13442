/*
 * Looks up each view by id on the inflated root and hands them to LottieLayoutBinding in the order
 * its constructor expects. The included layout gets its own IncludeLayoutBinding, built on the
 * same binding component. Any id missing from the layout arrives as null, because findViewById
 * then finds nothing.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.awall.projects.ctstream.R;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.shared.widget.include.IncludeLayoutBinding;

/** Binding of layout aapctlgiiy_ (no variables): its frames, Lottie views, title and include. */
public class LottieLayoutBindingImpl extends LottieLayoutBinding {

    public LottieLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0, root.findViewById(R.id.bottom_container),
                root.findViewById(R.id.top_container), root.findViewById(R.id.lottie_animation_view),
                root.findViewById(R.id.lottie_animation_stars), root.findViewById(R.id.title_text),
                root.findViewById(R.id.lottie_badge_view), root.findViewById(R.id.content_layout),
                new IncludeLayoutBinding(bindingComponent, root.findViewById(R.id.included_layout)));
        setRootTag(root);
    }
}
