/*
 * Creates wake locks for WorkManager work and records each one with its tag in a weak map, so an
 * entry drops out once its lock is no longer reachable.
 */
package work.runtime;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

import strutil.StringJoin;
import work.Logger;

public abstract class WakeLocks {

    public static final String TAG = Logger.makeTag("WakeLocks");

    public static final WeakHashMap wakeLocks = new WeakHashMap();

    public static PowerManager.WakeLock newWakeLock(Context context, String tag) {
        Context appContext = context.getApplicationContext();
        PowerManager powerManager = (PowerManager) appContext.getSystemService("power");
        tag = StringJoin.concat("WorkManager: ", tag);
        // Level 1 is PowerManager.PARTIAL_WAKE_LOCK. The lock is returned unheld, so the caller
        // acquires and releases it.
        PowerManager.WakeLock wakeLock = powerManager.newWakeLock(1, tag);
        WeakHashMap locks = WakeLocks.wakeLocks;
        synchronized (locks) {
            locks.put(wakeLock, tag);
        }
        return wakeLock;
    }
}
