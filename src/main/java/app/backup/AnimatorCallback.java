/*
 * Animator listener whose only work happens when an animation ends. Kind 0 restarts the
 * enterAnimator of the EntryListFragment held in target, and every other kind restarts the
 * AnimatorSet held in target, which makes that set loop when this listener is attached to it. The
 * start, cancel and repeat callbacks only null-check their argument. target must match kind,
 * because it is cast without a check at end time.
 */
package app.backup;

import android.animation.Animator;
import android.animation.AnimatorSet;
import kotlin.jvm.internal.Intrinsics;

public final class AnimatorCallback implements Animator.AnimatorListener {
    public final int kind;
    public final Object target;

    public AnimatorCallback( int kind,  Object target) {
        this.kind = kind; this.target = target;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        switch (this.kind) {
            default: 
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 0:
        }
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.kind) {
            default: {
                Intrinsics.checkNotNullParameter(animator, "animator");
                ((AnimatorSet)this.target).start();
                return;
            }
            case 0: 
        }
        Intrinsics.checkNotNullParameter(animator, "animator");
        EntryListFragment entryListFragment = (EntryListFragment)this.target;
        // Only restart while the fragment is at least resumed
        if (entryListFragment.getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
            entryListFragment.enterAnimator.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        switch (this.kind) {
            default: 
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 0:
        }
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        switch (this.kind) {
            default: 
                Intrinsics.checkNotNullParameter(animator, "animator");
                return;
            case 0:
        }
        Intrinsics.checkNotNullParameter(animator, "animator");
    }
}
