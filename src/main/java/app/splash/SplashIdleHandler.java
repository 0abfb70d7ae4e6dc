package app.splash;

import android.os.MessageQueue;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.splash.SplashActivity;

import qa.e_2;

public final class SplashIdleHandler implements MessageQueue.IdleHandler {
    public final SplashActivity activity;

    public SplashIdleHandler(SplashActivity splashActivity) {
        this.activity = splashActivity;
    }

    @Override
    public final boolean queueIdle() {
        SplashActivity instance = SplashActivity.timeoutHandler;
        SplashActivity activity = this.activity;
        e_2.l(activity, "this$0");
        activity.setContentView(R.layout.activity_splash);
        return false;
    }
}
