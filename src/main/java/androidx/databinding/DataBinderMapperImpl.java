/*
 * Returns the binding for a layout id by comparing the id with each known layout resource in turn.
 * The first match builds its binding from the component and the root view. An unknown id gives
 * null, so the caller must handle a layout that has no binding here.
 */
package androidx.databinding;

import android.view.View;

import android.awall.projects.ctstream.R;

import com.torvitec.edfoffjv.axm.jiq.binding.FrameContainerBindingImpl;
import com.torvitec.edfoffjv.axm.jiq.binding.JunkItemBinding;
import com.torvitec.edfoffjv.axm.jiq.binding.LottieAnimationBinding;
import com.torvitec.edfoffjv.axm.jiq.binding.LottieLayoutBindingImpl;
import com.torvitec.edfoffjv.axm.jiq.binding.WifiBoostBinding;

/**
 * The app's binding mapper (what the data binding compiler writes for the app): the binding class
 * of each data binding layout.
 */
public class DataBinderMapperImpl {

    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        if (layoutId == R.layout.fragment_wifi_boost) {
            return new WifiBoostBinding(component, view);
        } else if (layoutId == R.layout.item_junk) {
            return new JunkItemBinding(component, view);
        } else if (layoutId == R.layout.lottie_animation) {
            return new LottieAnimationBinding(component, view);
        } else if (layoutId == R.layout.aapctlgiiy_) {
            return new LottieLayoutBindingImpl(component, view);
        } else if (layoutId == R.layout.aapctlgijdl) {
            return new FrameContainerBindingImpl(component, view);
        }
        // Reached only when the id matches none of the five layouts above.
        return null;
    }
}
