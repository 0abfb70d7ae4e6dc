/*
 * Each call writes to logcat and then appends a LogBean holding the current wall-clock time to the
 * shared list. Nothing in this class trims that list, so it grows with every call.
 */
package app.backup2;

import android.util.Log;

import java.util.ArrayList;

/**
 * The in-memory debug log: each line goes to logcat and to logBeans, which the settings screen
 * exports as JSON.
 */
public final class EventLog {

    public static final String TAG = "EventLog";

    public static final ArrayList<LogBean> logBeans = new ArrayList<>();

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
        // Appends lock on logBeans itself, so code that reads or copies the list must synchronize
        // on it too to get a consistent view.
        synchronized (logBeans) {
            logBeans.add(new LogBean(tag, msg, System.currentTimeMillis()));
        }
    }

    public static void log(String msg) {
        log(TAG, msg);
    }

    /**
     * Logs at error level in logcat, but the stored LogBean does not record the level.
     */
    public static void logError(String tag, String msg) {
        Log.e(tag, msg);
        synchronized (logBeans) {
            logBeans.add(new LogBean(tag, msg, System.currentTimeMillis()));
        }
    }

    public static final class LogBean {
        public final String tag;
        public final String msg;
        public final long time;

        LogBean(String tag, String msg, long time) {
            this.tag = tag;
            this.msg = msg;
            this.time = time;
        }
    }
}
