/*
 * Provides small static helpers: a delegate-last class loader, an empty method, and a call that
 * lets an activity show over the lock screen.
 */
package app.util2;

import android.app.Activity;

import dalvik.system.DelegateLastClassLoader;

public abstract class ActivityUtils {
    /**
     * A DelegateLastClassLoader searches the given path before it asks the parent loader.
     */
    public static DelegateLastClassLoader createClassLoader(String path, ClassLoader parent) {
        return new DelegateLastClassLoader(path, parent);
    }

    public static void noOp() {
    }

    /**
     * Activity.setShowWhenLocked exists only from API level 27.
     */
    public static void showWhenLocked(Activity activity) {
        activity.setShowWhenLocked(true);
    }
}
