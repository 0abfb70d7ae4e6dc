/*
 * Groups the splash screen's startup callbacks into one Function0, where kind picks the step and
 * invoke() always delegates to runTask(). Kinds 0 and 1 cancel the timeout timer. Kind 2 posts a
 * SplashDelayTask to the UI thread and queries the subscription products. Kinds 3 to 6 set a
 * readiness flag on the activity and then call navigateToMain(), so that method can be reached
 * several times during one launch. Any kind above 6 shows the consent form and passes a kind 6
 * task as its callback.
 */
package app.splash;

import kotlin.jvm.internal.Lambda;

import com.app.authentictor.splash.SplashActivity;

import app.billing.TrialDaysPicker;

import ads.SplashDelayTask;

import ads.AdManager;

import app.billing.BillingManager;

import app.backup2.EventLog;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SplashTask extends Lambda implements Function0 {
    public final SplashActivity activity;
    public final int kind;

    public SplashTask(SplashActivity splashActivity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = splashActivity;
    }

    /**
     * Kinds 5 and 6 set the same flag and write the same log line; kind 6 is the one the consent
     * form's callback uses. Unlike kind 3, kinds 4 to 6 call navigateToMain() again on every
     * invocation.
     */
    public final void runTask() {
        SplashActivity splashActivity = this.activity;
        switch (this.kind) {
            case 0:
                splashActivity.timeoutTimer.cancel();
                return;
            case 1:
                splashActivity.timeoutTimer.cancel();
                return;
            case 2:
                splashActivity.runOnUiThread(new SplashDelayTask(splashActivity, 2));
                BillingManager.querySubscriptionProducts(TrialDaysPicker.PICK_TRIAL_DAYS);
                return;
            case 3:
                // The configReady flag is set before navigating, so a repeated call does nothing.
                if (!splashActivity.configReady) {
                    splashActivity.configReady = true;
                    splashActivity.navigateToMain();
                    return;
                }
                return;
            case 4:
                splashActivity.adReady = true;
                splashActivity.navigateToMain();
                EventLog.log("AdTime,\n adIsReady " + System.currentTimeMillis());
                return;
            case 5:
                splashActivity.interstitialLoaded = true;
                splashActivity.navigateToMain();
                EventLog.log("AdTime,\n umpIsReady " + System.currentTimeMillis());
                return;
            case 6:
                splashActivity.interstitialLoaded = true;
                splashActivity.navigateToMain();
                EventLog.log("AdTime,\n umpIsReady " + System.currentTimeMillis());
                return;
            default:
                AdManager.showUmpConsentForm(splashActivity, new SplashTask(splashActivity, 6));
                return;
        }
    }

    /**
     * All eight branches call runTask() and return Unit, so the switch has no effect on the
     * result.
     */
    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                runTask();
                return unit;
            case 1:
                runTask();
                return unit;
            case 2:
                runTask();
                return unit;
            case 3:
                runTask();
                return unit;
            case 4:
                runTask();
                return unit;
            case 5:
                runTask();
                return unit;
            case 6:
                runTask();
                return unit;
            default:
                runTask();
                return unit;
        }
    }
}
