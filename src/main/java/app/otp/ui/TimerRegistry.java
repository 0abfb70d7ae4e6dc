/*
 * Shares one repeating animator per timer period among all timer views that have that period,
 * keyed by period in two static maps that register and unregister keep in step. The first view of
 * a period creates and starts the animator, and removing the last one cancels it and clears both
 * entries.
 */
package app.otp.ui;

import android.animation.ValueAnimator;
import android.util.SparseArray;
import android.view.animation.LinearInterpolator;

import com.app.authentictor.view.OTPTimerView;

import java.util.Set;

public abstract class TimerRegistry {

    public static final SparseArray<ValueAnimator> animators = new SparseArray<>();
    public static final SparseArray<TimerListener> timers = new SparseArray<>();

    public static void register(OTPTimerView timerView) {
        int period = timerView.getPeriod();
        TimerListener timerListener = timers.get(period);
        if (timerListener == null) {
            // One shared animator per period, started at the wall clock's position in the period
            ValueAnimator animator = ValueAnimator.ofFloat(0.0f, 360.0f);
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(ValueAnimator.INFINITE);
            // Starts partway through the cycle to match the clock: at 95 seconds with a 30-second
            // period the fraction is 5/30, which is 60 of the 360 degrees.
            animator.setCurrentFraction(((System.currentTimeMillis() / 1000) % period) * 1.0f / period);
            animator.setDuration((long) period * 1000);
            animators.put(period, animator);
            TimerListener listener = new TimerListener();
            timers.put(period, listener);
            animator.addUpdateListener(listener);
            animator.start();
            timerListener = listener;
        }
        timerListener.views.add(timerView);
    }

    public static void unregister(OTPTimerView timerView) {
        int period = timerView.getPeriod();
        TimerListener timerListener = timers.get(period);
        if (timerListener == null) {
            return;
        }
        Set<OTPTimerView> views = timerListener.views;
        // A view that is not registered for this period leaves both maps untouched, so
        // unregistering twice changes nothing.
        if (!views.remove(timerView)) {
            return;
        }
        if (views.isEmpty()) {
            ValueAnimator animator = animators.get(period);
            if (animator != null) {
                animator.cancel();
            }
            animators.remove(period);
            timers.remove(period);
        }
    }
}
