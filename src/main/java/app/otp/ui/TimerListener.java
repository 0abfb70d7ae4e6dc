/*
 * Fans each animation frame out to every timer view in its set, in the order the views were first
 * added; TimerRegistry adds and removes those views according to their period.
 */
package app.otp.ui;

import android.animation.ValueAnimator;

import com.app.authentictor.view.OTPTimerView;

import java.util.Iterator;
import java.util.LinkedHashSet;

public final class TimerListener implements ValueAnimator.AnimatorUpdateListener {

    public final LinkedHashSet<OTPTimerView> views = new LinkedHashSet<>();

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        Iterator<OTPTimerView> viewIterator = this.views.iterator();
        while (viewIterator.hasNext()) {
            OTPTimerView timerView = viewIterator.next();
            timerView.onAnimationUpdate(valueAnimator);
        }
    }
}
