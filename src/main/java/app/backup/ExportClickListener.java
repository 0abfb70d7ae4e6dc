/*
 * Handles a tap on the backup screen's export row. It logs export_click, reports a tap made
 * through the guide overlay, and then takes one of two paths. Premium users get a create-document
 * request for 2FA.json, while non-premium users get a premium message and the subscription screen.
 * The fragment, host activity, context and export launcher all come from BackupFragment. The
 * activity may be null, and each dereference of it here is guarded.
 */
package app.backup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.main.MainActivity;
import com.app.authentictor.subscribe.SubscribeActivity;

import app.analytics.AnalyticsHelper;
import app.backup2.PremiumChecker;
import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class ExportClickListener implements View.OnClickListener {
    public final View view;
    public final MainActivity activity;
    public final BackupFragment fragment;
    public final Context context;
    public final ActivityResultLauncher launcher;

    public ExportClickListener( View view, MainActivity activity, BackupFragment fragment, Context context, ActivityResultLauncher launcher) {
        this.view = view; this.activity = activity; this.fragment = fragment; this.context = context; this.launcher = launcher;
    }

    @Override
    public final void onClick(View it) {
        // These checks throw if the captured view, fragment, context or launcher is null, before
        // anything is logged.
        Intrinsics.checkNotNullParameter(this.view, "$view");
        Intrinsics.checkNotNullParameter(this.fragment, "this$0");
        Intrinsics.checkNotNullParameter(this.context, "$context");
        Intrinsics.checkNotNullParameter(this.launcher, "$launcherExport");
        AnalyticsHelper.logEvent(new Bundle(), "export_click");
        View guideBackground = this.view.findViewById(R.id.guide_export_background);
        Intrinsics.checkNotNullExpressionValue(guideBackground, "view.findViewById<View>(\u2026.guide_export_background)");
        // The guide branch runs only while the overlay is on screen.
        boolean guideVisible = guideBackground.getVisibility() == View.VISIBLE;
        MainActivity main = this.activity;
        // The guide branch does not return, so the premium gate below still decides what the tap
        // does.
        if (guideVisible) {
            boolean giftShown = main != null && main.giftShown;
            // With no activity, giftShown counts as false, so the delete_guide_export_click event
            // is sent.
            AnalyticsHelper.logEvent(new Bundle(), giftShown ? "backup_guide_export" : "delete_guide_export_click");
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ActivityFlowEmitterKt.activityFlowEmitter(main, continuation));
        }
        boolean premium = PremiumChecker.isPremium();
        if (!premium) {
            // Non-premium users are sent to the subscription screen
            if (this.activity != null) {
                this.activity.showMessage(R.string.try_premium_pro_version_for_this_feature);
            }
            if (this.activity != null) {
                ActivityResultLauncher subscribeLauncher = this.activity.subscribeLauncher;
                if (subscribeLauncher != null) {
                    subscribeLauncher.launch(new Intent(this.context, SubscribeActivity.class));
                }
            }
        } else {
            // With CreateDocument this string is the suggested file name, and the chosen document
            // goes to the ExportResultCallback registered in BackupFragment.
            this.launcher.launch("2FA.json");
        }
    }
}
