package app.startup;

import android.animation.TimeInterpolator;

import com.app.authentictor.main.MainActivity;

// Piecewise parabolic curve producing decaying bounces.
public final class BounceInterpolator implements TimeInterpolator {
    /**
     * Peaks are 1.0, 0.248, 0.061 and 0.015 at f = 0.267, 0.667, 0.867 and 0.967. Each parabola
     * nears 0 at its segment edges, and f ≥ 1 gives exactly 0.
     */
    @Override
    public final float getInterpolation(float f) {
        if (f < 0.533f) {
            float f2 = f - 0.267f;
            return 1.0f - ((f2 * f2) * 14.0f);
        } else if (f < 0.8f) {
            float f3 = f - 0.667f;
            return 0.248f - ((f3 * f3) * 14.0f);
        } else if (f < 0.933f) {
            float f4 = f - 0.867f;
            return 0.061f - ((f4 * f4) * 14.0f);
        } else if (!(f < 1.0f)) {
            return 0.0f;
        } else {
            float f5 = f - 0.967f;
            return 0.015f - ((f5 * f5) * 14.0f);
        }
    }
}
