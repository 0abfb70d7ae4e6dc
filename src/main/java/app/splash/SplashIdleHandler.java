/*
 * Defers inflating the splash layout until the main thread's message queue first goes idle.
 * Returning false removes the handler from the queue, so the layout is set only once.
 */
package app.splash;

import android.os.MessageQueue;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.splash.SplashActivity;
import kotlin.jvm.internal.Intrinsics;


public final class SplashIdleHandler implements MessageQueue.IdleHandler {
    public final SplashActivity activity;

    public SplashIdleHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final boolean queueIdle() {
        SplashActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.setContentView(R.layout.activity_splash);
        return false;
    }
}
