/*
 * Equality callback for TubeChannel list diffing: both checks return false, so any two channels
 * count as different items.
 */
package com.kwad.components.ct.tube.diff;

import com.kwad.components.ct.response.model.tube.TubeChannel;
import com.kwad.sdk.lib.widget.kwai.kwai.DiffItemCallback;

public final class TubeChannelDiffCallback extends DiffItemCallback<TubeChannel> {
    public final boolean areContentsTheSame(Object obj, Object obj2) {
        return false;
    }

    public final boolean areItemsTheSame(Object obj, Object obj2) {
        return false;
    }
}
