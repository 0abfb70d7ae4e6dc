/*
 * Marks an intent as having shown the cold-open ad and then starts an array of activities from the
 * splash screen. Both kind values run the same code, and invoke() adapts the work to a Kotlin
 * Function0 that returns Unit.
 */
package app.splash;

import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.content.Intent;

import com.app.authentictor.splash.SplashActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashLaunchTask extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final Intent intent;
    public final Intent[] intents;
    public final int kind;

    public SplashLaunchTask(Intent intent, SplashActivity splashActivity, Intent[] intentArr, int kind) {
        super(0);
        this.kind = kind;
        this.intent = intent;
        this.activity = splashActivity;
        this.intents = intentArr;
    }

    /**
     * The extra is added before startActivities is called, so it is in place if this intent is one
     * of the array's entries. A null intent is skipped and the array is still started.
     */
    public final void launch() {
        Intent[] intentArr = this.intents;
        Context context = this.activity;
        Intent intent = this.intent;
        switch (this.kind) {
            case 0:
                if (intent != null) {
                    intent.putExtra("KEY_COLD_APP_OPEN_SHOWED", true);
                }
                context.startActivities(intentArr);
                return;
            default:
                if (intent != null) {
                    intent.putExtra("KEY_COLD_APP_OPEN_SHOWED", true);
                }
                context.startActivities(intentArr);
                return;
        }
    }

    /**
     * Every kind calls launch(), and Unit is returned only to satisfy the Function0 contract.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                launch();
                return unit;
            default:
                launch();
                return unit;
        }
    }
}
