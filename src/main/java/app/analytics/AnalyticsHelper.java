package app.analytics;

import android.os.Bundle;

import com.google.android.gms.internal.measurement.a1_2;
import com.google.android.gms.internal.measurement.g1_2;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;

import app.backup2.EventLog;
import app.firebase.AppInstance;
import app.firebaseanalytics.AnalyticsHolder;
import app.lang.Checks;

public abstract class AnalyticsHelper {

    public static final FirebaseAnalytics firebaseAnalytics;

    static {
        FirebaseAnalytics current = AnalyticsHolder.instance;
        // Lazily creates the shared analytics instance under the holder's lock.
        if (AnalyticsHolder.instance == null) {
            // The second null check inside the lock makes sure only one thread creates the
            // instance.
            synchronized (AnalyticsHolder.lock) {
                if (AnalyticsHolder.instance == null) {
                    AppInstance app = AppInstance.getInstance();
                    app.ensureValid();
                    AnalyticsHolder.instance = FirebaseAnalytics.getInstance(app.context);
                }
            }
        }
        FirebaseAnalytics analytics = AnalyticsHolder.instance;
        // Class initialization fails if no instance could be obtained.
        Checks.checkNotNull(analytics);
        firebaseAnalytics = analytics;
    }

    /**
     * Sends the event to Firebase and also records it in the local event log as "event:bundle".
     */
    public static void logEvent(Bundle bundle, String event) {
        g1_2 measurement = firebaseAnalytics.a;
        measurement.b(new a1_2(measurement, null, event, bundle, false));
        ArrayList arrayList = EventLog.entries;
        String message = event + ":" + bundle;
        EventLog.record(EventLog.defaultTag(), message);
    }
}
