/*
 * Keeps process-wide static state: onCreate stores the running Application in instance, next to
 * the static currentActivity and initialized fields that other code can read.
 */
package com.app.authentictor.application;

import android.app.Activity;
import android.app.Application;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AuthApplication extends Application {
    public static Activity currentActivity;
    public static AuthApplication instance;
    public static final AtomicBoolean initialized = new AtomicBoolean(false);

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
    }
}
