/*
 * Defers one call to the subscribe activity's animateSlideIn, using a float fixed at construction,
 * so the value is computed before and applied when the runnable runs.
 */
package app.billing;

import com.app.authentictor.subscribe.SubscribeActivity;
import kotlin.jvm.internal.Intrinsics;


public final class SubscribeUpdateRunnable implements Runnable {
    public final SubscribeActivity activity;
    /**
     * Passed unchanged to animateSlideIn on each run.
     */
    public final float value;

    public SubscribeUpdateRunnable(SubscribeActivity subscribeActivity, float f) {
        this.activity = subscribeActivity;
        this.value = f;
    }

    @Override
    public final void run() {
        boolean trialActive = SubscribeActivity.trialActive;
        SubscribeActivity subscribeActivity = this.activity;
        Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
        subscribeActivity.animateSlideIn(this.value);
    }
}
