/*
 * Starts the splash screen's follow-up activities as a Kotlin Function0. Every kind cancels the
 * activity's timeoutTimer and then starts the intent array.
 */
package app.splash;

import kotlin.jvm.internal.Lambda;

import android.content.Intent;

import com.app.authentictor.splash.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashStartTask extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final Intent[] intents;
    public final int kind;

    public SplashStartTask(SplashActivity splashActivity, Intent[] intentArr, int kind) {
        super(0);
        this.kind = kind;
        this.activity = splashActivity;
        this.intents = intentArr;
    }

    /**
     * The timer is cancelled before the activities start, so the cancel takes effect even if
     * startActivities throws. Both branches run identical code.
     */
    public final void startIntents() {
        Intent[] intentArr = this.intents;
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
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
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                startIntents();
                return unit;
            default:
                startIntents();
                return unit;
        }
    }
}
