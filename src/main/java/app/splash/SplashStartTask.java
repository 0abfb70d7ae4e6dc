package app.splash;

import ab.h_2;

import android.content.Intent;

import com.app.authentictor.splash.SplashActivity;

public final class SplashStartTask extends h_2 implements za.a_2 {
    public final SplashActivity activity;
    public final Intent[] intents;
    public final int kind;

    public SplashStartTask(SplashActivity splashActivity, Intent[] intentArr, int i) {
        super(0);
        this.kind = i;
        this.activity = splashActivity;
        this.intents = intentArr;
    }

    /**
     * Both kinds cancel the timeout timer first, so it is already stopped when the given
     * activities start.
     */
    public final void startIntents() {
        int i = this.kind;
        Intent[] intentArr = this.intents;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                splashActivity.timeoutTimer.cancel();
                splashActivity.startActivities(intentArr);
                return;
            default:
                splashActivity.timeoutTimer.cancel();
                splashActivity.startActivities(intentArr);
                return;
        }
    }

    @Override
    public final Object h() {
        int i = this.kind;
        qa.h_2 unit = qa.h_2.a;
        switch (i) {
            case 0:
                startIntents();
                return unit;
            default:
                startIntents();
                return unit;
        }
    }
}
