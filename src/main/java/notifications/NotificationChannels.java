/*
 * Static helpers that look up or build the fallback notification channel by its fixed ID, and that
 * turn on unbuffered-I/O detection in a StrictMode policy builder.
 */
package notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

public abstract class NotificationChannels {
    public static NotificationChannel findFallbackChannel(NotificationManager notificationManager) {
        // Returns null when no channel with this ID has been created yet.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }

    public static NotificationChannel createFallbackChannel(String str) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT, and the given string becomes the
        // user-visible channel name.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static void enableUnbufferedIoDetection(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
