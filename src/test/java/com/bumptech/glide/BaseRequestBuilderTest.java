/*
 * Checks which transition factory a request builder holds: the no-transition default, a
 * cross-fade, a view transition, and back to none. clone() carries the current choice over to the
 * copy.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cui.CrossFadeFactory;
import cui.NoTransition;
import cui.ViewTransitionFactory;
import org.junit.Test;

public class BaseRequestBuilderTest {

    /**
     * An empty subclass is enough to instantiate the generic base with its own type as the self
     * type.
     */
    static class Builder extends BaseRequestBuilder<Builder, Object> {
    }

    @Test
    public void transitionChoiceIsKeptAndCloned() {
        Builder builder = new Builder();
        assertSame(NoTransition.getFactory(), builder.getTransition());
        assertTrue(builder.crossFade(300).getTransition() instanceof CrossFadeFactory);
        assertTrue(builder.clone().getTransition() instanceof CrossFadeFactory);
        assertTrue(builder.viewTransition(view -> view.setAlpha(0f)).getTransition()
                instanceof ViewTransitionFactory);
        assertSame(NoTransition.getFactory(), builder.noTransition().getTransition());
    }

    @Test(expected = NullPointerException.class)
    public void nullTransitionFails() {
        // transition() rejects null with a NullPointerException.
        new Builder().transition(null);
    }
}
