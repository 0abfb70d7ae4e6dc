/*
 * Sets the notification manager's delegate to the package com.google.android.gms, or clears the
 * delegate by passing null.
 */
package app.transition;

import android.app.NotificationManager;

public abstract class NotificationUtils {

    public static void setNotificationDelegateGms(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate("com.google.android.gms");
    }

    public static void clearNotificationDelegate(NotificationManager notificationManager) {
        notificationManager.setNotificationDelegate(null);
    }
}
