// Stand-in for the content SDK's list diff callback: tells whether two list items are the same.
package com.kwad.sdk.lib.widget.kwai.kwai;

public abstract class DiffItemCallback<T> {
    public abstract boolean areItemsTheSame(Object oldItem, Object newItem);

    public abstract boolean areContentsTheSame(Object oldItem, Object newItem);
}
