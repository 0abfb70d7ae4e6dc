/*
 * Scales start by width and passes it to a path builder.
 */
package app.draw;

import app.util2.CrashReporter;

public final class ArcDrawer extends CrashReporter {

    @Override
    public final void drawPath(float width, float start, CounterUpdateTask path) {
        float v = start * width;
        path.begin(v, 180.0f, 90.0f);
        // Since sin 90° is 1 and sin 0° is 0, the target is (v, 0).
        path.lineTo((float) (Math.sin(Math.toRadians(90.0f)) * start * width), (float) (Math.sin(Math.toRadians(0.0f)) * start * width));
    }
}
