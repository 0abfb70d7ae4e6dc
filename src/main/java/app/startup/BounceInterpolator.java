package app.startup;

import android.animation.TimeInterpolator;

import com.app.authentictor.main.MainActivity;

// Piecewise parabolic curve producing decaying bounces.
public final class BounceInterpolator implements TimeInterpolator {
    /**
     * Peaks are 1.0, 0.248, 0.061 and 0.015 at input = 0.267, 0.667, 0.867 and 0.967. Each parabola
     * nears 0 at its segment edges, and input ≥ 1 gives exactly 0.
     */
    @Override
    public final float getInterpolation(float input) {
        if (input < 0.533f) {
            float fromPeak = input - 0.267f;
            return 1.0f - ((fromPeak * fromPeak) * 14.0f);
        } else if (input < 0.8f) {
            float fromPeak = input - 0.667f;
            return 0.248f - ((fromPeak * fromPeak) * 14.0f);
        } else if (input < 0.933f) {
            float fromPeak = input - 0.867f;
            return 0.061f - ((fromPeak * fromPeak) * 14.0f);
        } else if (!(input < 1.0f)) {
            return 0.0f;
        } else {
            float fromPeak = input - 0.967f;
            return 0.015f - ((fromPeak * fromPeak) * 14.0f);
        }
    }
}
