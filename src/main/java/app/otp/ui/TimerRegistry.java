package app.otp.ui;

import android.animation.ValueAnimator;
import android.util.SparseArray;
import android.view.animation.LinearInterpolator;

import com.app.authentictor.view.OTPTimerView;

import java.util.Set;

public abstract class TimerRegistry {

    public static final SparseArray<ValueAnimator> animators = new SparseArray<>();
    public static final SparseArray<TimerListener> timers = new SparseArray<>();

    public static void register(OTPTimerView optTimerView) {
        int period = optTimerView.getPeriod();
        TimerListener timerListener = timers.get(period);
        if (timerListener == null) {
            // One shared animator per period, started at the wall clock's position in the period
            ValueAnimator fadeAnimator = ValueAnimator.ofFloat(0.0f, 360.0f);
            fadeAnimator.setInterpolator(new LinearInterpolator());
            fadeAnimator.setRepeatCount(-1);
            fadeAnimator.setCurrentFraction(((System.currentTimeMillis() / 1000) % period) * 1.0f / period);
            fadeAnimator.setDuration((long) period * 1000);
            animators.put(period, fadeAnimator);
            TimerListener prevListener = new TimerListener();
            timers.put(period, prevListener);
            fadeAnimator.addUpdateListener(prevListener);
            fadeAnimator.start();
            timerListener = prevListener;
        }
        timerListener.views.add(optTimerView);
    }

    public static void unregister(OTPTimerView optTimerView) {
        int period = optTimerView.getPeriod();
        TimerListener timerListener = timers.get(period);
        if (timerListener == null) {
            return;
        }
        Set<OTPTimerView> views = timerListener.views;
        if (!views.remove(optTimerView)) {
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
