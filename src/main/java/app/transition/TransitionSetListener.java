/*
 * Tracks the children of one TransitionSet. The first child start calls the set's begin. The child
 * end that brings pendingCount to zero clears started and calls end, so the set can run again.
 * Each child removes this listener when it ends.
 */
package app.transition;

public final class TransitionSetListener extends TransitionListenerAdapter {
    public final TransitionSet transitionSet;

    public TransitionSetListener(TransitionSet transitionSet) {
        this.transitionSet = transitionSet;
    }

    @Override
    public final void onTransitionStart() {
        if (!this.transitionSet.started) {
            transitionSet.begin();
            this.transitionSet.started = true;
        }
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        --this.transitionSet.pendingCount;
        if (this.transitionSet.pendingCount == 0) {
            this.transitionSet.started = false;
            this.transitionSet.end();
        }
        transition.removeListener(this);
    }
}
