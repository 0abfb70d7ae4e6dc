/*
 * A static flag records the first time the transition alpha methods are missing at runtime. After
 * that, every instance reads and writes the plain alpha directly.
 */
package app.transition;

import android.view.View;

import app.draw.ViewHelperBase;

/**
 * Reads and writes a view's transition alpha, falling back to the plain alpha where it is unsupported.
 */
public abstract class ViewAlphaUtils extends ViewHelperBase {

    /**
     * Shared by all instances; the code here only ever turns it from true to false.
     */
    public static boolean transitionAlphaSupported = true;

    public ViewAlphaUtils() {
        super(null);
    }

    public float getTransitionAlpha(View view) {
        if (transitionAlphaSupported) {
            try {
                return view.getTransitionAlpha();
            } catch (NoSuchMethodError e) {
                // Caught within the same call, so the failing read still returns the plain alpha
                // below.
                transitionAlphaSupported = false;
            }
        }
        return view.getAlpha();
    }

    public void setTransitionAlpha(View view, float alpha) {
        if (transitionAlphaSupported) {
            try {
                view.setTransitionAlpha(alpha);
                return;
            } catch (NoSuchMethodError e) {
                transitionAlphaSupported = false;
            }
        }
        view.setAlpha(alpha);
    }
}
