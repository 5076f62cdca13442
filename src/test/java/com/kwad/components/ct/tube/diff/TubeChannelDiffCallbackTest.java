/*
 * Pins that TubeChannelDiffCallback reports two channels as different in both item identity and
 * content, even when one instance is compared with itself.
 */
package com.kwad.components.ct.tube.diff;

import static org.junit.Assert.assertFalse;

import com.kwad.components.ct.response.model.tube.TubeChannel;

import org.junit.Test;

public class TubeChannelDiffCallbackTest {
    @Test
    public void everyPairDiffers() {
        TubeChannel channel = new TubeChannel();
        TubeChannelDiffCallback callback = new TubeChannelDiffCallback();
        assertFalse(callback.areItemsTheSame(channel, channel));
        assertFalse(callback.areContentsTheSame(channel, channel));
    }
}
