/*
 * Abstract binding base that keeps the five views of a junk list item as public final fields, set
 * once in the constructor. Subclasses find the views and pass them up together with the binding
 * component, root and local field count, which go straight to ViewDataBinding.
 */
package com.torvitec.edfoffjv.axm.jiq.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/** Base binding of the junk list item: its icon, select mark, name, size and version views. */
public abstract class BaseJunkItemBinding extends ViewDataBinding {

    public final ImageView imgJunkIcon;
    public final ImageView imgJunkSelect;
    public final TextView tvJunkName;
    public final TextView tvJunkSize;
    public final TextView tvJunkVersion;

    protected BaseJunkItemBinding(Object bindingComponent, View root, int localFieldCount,
            ImageView imgJunkIcon, ImageView imgJunkSelect, TextView tvJunkName,
            TextView tvJunkSize, TextView tvJunkVersion) {
        super(bindingComponent, root, localFieldCount);
        this.imgJunkIcon = imgJunkIcon;
        this.imgJunkSelect = imgJunkSelect;
        this.tvJunkName = tvJunkName;
        this.tvJunkSize = tvJunkSize;
        this.tvJunkVersion = tvJunkVersion;
    }
}
