package app.splash;

import ab.h_2;

import com.app.authentictor.splash.SplashActivity;

import java.util.ArrayList;

import app.billing.update.PurchaseFunctions;

import ads.SplashDelayTask;

import ads.AdManager;

import app.billing.BillingManager;

import app.backup2.EventLog;

public final class SplashTask extends h_2 implements za.a_2 {
    public final SplashActivity activity;
    public final int kind;

    public SplashTask(SplashActivity splashActivity, int i) {
        super(0);
        this.kind = i;
        this.activity = splashActivity;
    }

    /**
     * Kinds 0 and 1 only stop the timeout. Kind 3 navigates at most once. Kinds 4 to 6 set a
     * readiness flag before calling navigateToMain. Any other kind opens the consent form.
     */
    public final void runTask() {
        int i = this.kind;
        SplashActivity splashActivity = this.activity;
        switch (i) {
            case 0:
                splashActivity.timeoutTimer.cancel();
                return;
            case 1:
                splashActivity.timeoutTimer.cancel();
                return;
            case 2:
                splashActivity.runOnUiThread(new SplashDelayTask(splashActivity, 2));
                BillingManager billingManager = BillingManager.INSTANCE;
                BillingManager.querySubscriptionProducts(PurchaseFunctions.PICK_TRIAL_DAYS);
                return;
            case 3:
                // The navigated flag is set before navigating, so a repeated call does nothing.
                if (!splashActivity.navigated) {
                    splashActivity.navigated = true;
                    splashActivity.navigateToMain();
                    return;
                }
                return;
            case 4:
                splashActivity.adReady = true;
                splashActivity.navigateToMain();
                ArrayList arrayList = EventLog.entries;
                EventLog.debug("AdTime,\n adIsReady " + System.currentTimeMillis());
                return;
            case 5:
                splashActivity.interstitialLoaded = true;
                splashActivity.navigateToMain();
                ArrayList arrayList2 = EventLog.entries;
                EventLog.debug("AdTime,\n umpIsReady " + System.currentTimeMillis());
                return;
            case 6:
                splashActivity.interstitialLoaded = true;
                splashActivity.navigateToMain();
                ArrayList arrayList3 = EventLog.entries;
                EventLog.debug("AdTime,\n umpIsReady " + System.currentTimeMillis());
                return;
            default:
                // The consent form's callback is kind 6, which marks the interstitial as loaded
                // and tries navigation again.
                AdManager.showUmpConsentForm(splashActivity, new SplashTask(splashActivity, 6));
                return;
        }
    }

    @Override
    public final Object h() {
        int i = this.kind;
        qa.h_2 unit = qa.h_2.a;
        switch (i) {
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
