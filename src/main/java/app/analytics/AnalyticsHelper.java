/*
 * Sends a named analytics event with its parameter bundle to Firebase Analytics, then records the
 * same event in the app's event log as "event:bundle" text.
 */
package app.analytics;

import android.os.Bundle;

import com.app.authentictor.application.AuthApplication;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.backup2.EventLog;

public abstract class AnalyticsHelper {

    /**
     * Stays null until the first logEvent call creates it; other classes read this field directly.
     */
    public static FirebaseAnalytics firebaseAnalytics;

    private static final Object lock = new Object();

    public static void logEvent(Bundle bundle, String event) {
        // Lazily creates the shared analytics instance under the lock.
        if (firebaseAnalytics == null) {
            synchronized (lock) {
                // The second null check, inside the lock, keeps two threads that both saw null
                // from creating the instance twice.
                if (firebaseAnalytics == null) {
                    firebaseAnalytics = FirebaseAnalytics.getInstance(AuthApplication.instance);
                }
            }
        }
        firebaseAnalytics.logEvent(event, bundle);
        String message = event + ":" + bundle;
        EventLog.log(message);
    }
}
