/*
 * Runs deferred tasks for the subscribe screen, with the action number picking the task. The tasks
 * are: show the special-offer sheet when conditions allow, run the slide-in and pulse animations,
 * apply system UI flags to the window, or replay the pulse alone. Action 0 checks the activity's
 * lifecycle plus two static flags, SplashActivity.navigationStarted and
 * BillingManager.pendingConnect. It sets navigationStarted, so later runs do not launch the sheet
 * again while that flag stays true.
 */
package app.billing;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.analytics.AnalyticsHelper;
import app.backup2.EventLog;

import com.app.authentictor.splash.SplashActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeRunnable implements Runnable {
    public final int action;
    public final SubscribeActivity activity;

    public SubscribeRunnable(SubscribeActivity subscribeActivity, int action) {
        this.action = action;
        this.activity = subscribeActivity;
    }

    @Override
    public final void run() {
        int action = this.action;
        SubscribeActivity activity = this.activity;
        switch (action) {
            case 0: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ArrayList arrayList = EventLog.logBeans;
                LifecycleRegistry lifecycleRegistry = (LifecycleRegistry) activity.getLifecycle();
                Lifecycle.State state = lifecycleRegistry.getCurrentState();
                Lifecycle.State resumedState = Lifecycle.State.RESUMED;
                // The state and the at-least-RESUMED result are logged before any decision, so
                // every attempt leaves a trace even when nothing launches.
                boolean atLeastResumed = state.compareTo(resumedState) >= 0;
                EventLog.log("SubscribeActivity", state + " " + atLeastResumed);
                // A finishing activity never launches the sheet.
                if (!activity.isFinishing()) {
                    boolean resumed;
                    if (lifecycleRegistry.getCurrentState().compareTo(resumedState) >= 0) {
                        resumed = true;
                    } else {
                        resumed = false;
                    }
                    // All three conditions must hold: the activity is at least RESUMED, navigation
                    // has not started, and BillingManager.pendingConnect is set.
                    if (resumed && !SplashActivity.navigationStarted && BillingManager.pendingConnect) {
                        ActivityResultLauncher activityResultLauncher = activity.subscribeLauncher;
                        if (activityResultLauncher != null) {
                            // The value held by closeButton is cast to an Intent and given to the
                            // launcher.
                            activityResultLauncher.launch((Intent) activity.closeButton.getValue());
                        }
                        // Set even when the launcher is null, which blocks further launches from
                        // this runnable while the flag stays true.
                        SplashActivity.navigationStarted = true;
                        FirebaseAnalytics firebaseAnalytics = AnalyticsHelper.firebaseAnalytics;
                        Bundle bundle = new Bundle();
                        // The bundle is empty, so the event carries no parameters.
                        AnalyticsHelper.logEvent(bundle, "offer_bottom_sheet_show");
                        return;
                    }
                    return;
                }
                return;
            }
            case 1: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Passes the root view's width as the slide-in argument, e.g. 1080.0 for a root
                // 1080 pixels wide, then starts the pulse.
                activity.animateSlideIn((float) activity.getButtonLight().getRootView().getWidth());
                activity.animatePulse();
                return;
            }
            case 2: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Applies a fixed set of system UI visibility flags to the window's decor view.
                activity.getWindow().getDecorView().setSystemUiVisibility(4610);
                return;
            }
            default: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.animatePulse();
                return;
            }
        }
    }
}
