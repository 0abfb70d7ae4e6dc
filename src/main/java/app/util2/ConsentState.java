/*
 * Holds a consent mode and two integers, and derives them from a settings object.
 */
package app.util2;

import y4.d3_2;

public final class ConsentState {
    public int mode;
    public int x;
    public int y;

    /**
     * The flags are checked in a fixed order: v gives mode 3, then A gives mode 2, then z gives
     * mode 0. Otherwise the result is mode 1; with order 3, the four-argument constructor stores
     * settings.u in x and settings.x in y.
     */
    public static ConsentState fromSettings(d3_2 settings) {
        if (settings.v) {
            return new ConsentState(3, 0, 0, 3);
        }
        if (settings.A) {
            return new ConsentState(2, 0, 0, 3);
        }
        if (settings.z) {
            return new ConsentState(0, 0, 0, 3);
        }
        return new ConsentState(1, settings.x, settings.u, 3);
    }

    /**
     * Only mode 3 counts as done, and fromSettings produces that mode only when v is set.
     */
    public final boolean isDone() {
        return mode == 3;
    }

    public ConsentState(int i, int i2, int i3) {
        this.mode = i;
        this.x = i2;
        this.y = i3;
    }

    // An order of 4 swaps which value goes to x and which to y.
    public ConsentState(int mode, int y, int x, int order) {
        if (order != 4) {
            this.mode = mode;
            this.y = y;
            this.x = x;
            return;
        }
        this.mode = mode;
        this.x = y;
        this.y = x;
    }

    /**
     * The argument is ignored, and all fields keep Java's default value of zero.
     */
    public ConsentState(int i) {
    }

    public ConsentState() {
        this.mode = 0;
        this.x = 0;
        this.y = 0;
    }
}
