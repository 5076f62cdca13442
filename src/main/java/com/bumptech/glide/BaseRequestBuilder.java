/*
 * Holds one transition factory for a fluent request builder, starting as the no-transition
 * factory. Each setter goes through transition(), which rejects null through Preconditions and
 * returns the builder typed as the concrete subclass CHILD, so calls can be chained.
 */
package com.bumptech.glide;

import androidx.annotation.NonNull;

import cui.CrossFadeFactory;
import cui.NoTransition;
import cui.Preconditions;
import cui.TransitionFactory;
import cui.ViewTransition;
import cui.ViewTransitionFactory;

public abstract class BaseRequestBuilder<CHILD extends BaseRequestBuilder<CHILD, TranscodeType>, TranscodeType>
        implements Cloneable {

    private TransitionFactory<? super TranscodeType> transition = NoTransition.getFactory();

    @Override
    public final CHILD clone() {
        try {
            // Object.clone makes a shallow copy, so a clone shares the same transition factory
            // object until one side calls a setter.
            return (CHILD) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    @NonNull
    public final CHILD noTransition() {
        return transition(NoTransition.getFactory());
    }

    public final TransitionFactory<? super TranscodeType> getTransition() {
        return transition;
    }

    @NonNull
    public final CHILD transition(@NonNull TransitionFactory<? super TranscodeType> transition) {
        this.transition = Preconditions.checkNotNull(transition);
        return self();
    }

    @NonNull
    public final CHILD crossFade(int duration) {
        return transition(new CrossFadeFactory(duration));
    }

    @NonNull
    public final CHILD viewTransition(@NonNull ViewTransition.Animator viewAnimationFactory) {
        return transition(new ViewTransitionFactory(viewAnimationFactory));
    }

    /**
     * This unchecked cast is correct only when each subclass passes its own type as CHILD.
     */
    private CHILD self() {
        return (CHILD) this;
    }
}
