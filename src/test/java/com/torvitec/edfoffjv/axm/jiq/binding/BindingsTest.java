/*
 * Checks generated data-binding classes against their inflated layouts: each binding field must be
 * the very view found by id under the root. JunkItemBinding is built directly on a root inflated
 * by hand. The others are created through DataBindingUtil.inflate, a static inflate with a parent,
 * and a static bind.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.awall.projects.ctstream.R;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {

    private final LayoutInflater inflater = LayoutInflater.from(RuntimeEnvironment.getApplication());

    @Test
    public void junkItemBindsItsViewsAndIsPendingUntilExecuted() {
        View root = inflater.inflate(R.layout.item_junk, null);
        // The binding's constructor takes a root inflated with no parent and null as its first
        // argument.
        JunkItemBinding binding = new JunkItemBinding(null, root);
        assertSame(root.findViewById(R.id.img_junk_icon), binding.imgJunkIcon);
        assertSame(root.findViewById(R.id.img_junk_select), binding.imgJunkSelect);
        assertSame(root.findViewById(R.id.tv_junk_name), binding.tvJunkName);
        assertSame(root.findViewById(R.id.tv_junk_size), binding.tvJunkSize);
        assertSame(root.findViewById(R.id.tv_junk_version), binding.tvJunkVersion);
        // The binding stores itself as the root's tag, which is how an existing binding is found
        // again for a view.
        assertSame(binding, root.getTag());
        // A new binding has a rebind queued on the main looper; idling the paused looper runs it
        // and clears the pending flag.
        assertTrue(binding.hasPendingBindings());
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());
    }

    @Test
    public void lottieAndFrameBindingsInflateOrBindTheirLayouts() {
        // With attachToParent false and no parent, the binding's root stays detached.
        LottieAnimationBinding animation = DataBindingUtil.inflate(inflater, R.layout.lottie_animation, null, false);
        assertSame(animation.getRoot().findViewById(R.id.lottie_animation_view), animation.lottieAnimationView);
        assertSame(animation.getRoot().findViewById(R.id.lottie_animation_stars), animation.lottieAnimationStars);

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Attaching to the parent must make the binding's root the parent's first child.
        LottieLayoutBinding layout = LottieLayoutBinding.inflate(inflater, parent, true);
        assertSame(parent.getChildAt(0), layout.getRoot());
        assertSame(layout.getRoot().findViewById(R.id.top_container), layout.topContainer);
        assertSame(layout.getRoot().findViewById(R.id.title_text), layout.titleText);
        assertSame(layout.getRoot().findViewById(R.id.lottie_badge_view), layout.lottieBadgeView);
        // The included layout gets a binding of its own, whose root is the view carrying the
        // included_layout id.
        assertSame(layout.getRoot().findViewById(R.id.included_layout), layout.includedBinding.getRoot());

        View frames = inflater.inflate(R.layout.aapctlgijdl, null);
        FrameContainerBinding bound = FrameContainerBinding.bind(frames);
        // bind takes the given view itself as rootContainer, not a child of it.
        assertSame(frames, bound.rootContainer);
        assertSame(frames.findViewById(R.id.secondary_container), bound.secondaryContainer);
        // The static inflate with no parent still yields a root container holding exactly one
        // child.
        assertEquals(1, FrameContainerBinding.inflate(inflater).rootContainer.getChildCount());
    }
}
