/*
 * One click-handler type serves many MainActivity controls, and the int action fixed at
 * construction picks the behaviour in onClick. Actions open other screens, show or hide guide and
 * gift groups, launch coroutines on the activity's lifecycle scope, log analytics events, and open
 * or collapse the add menu. The add menu's state spans three views, and each collapsing branch
 * resets all of them together: the add group goes GONE, the add icon rotates back to 0 and the
 * fragment container returns to full opacity.
 */
package app.startup;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.Group;

import authenticator.app.otp.mfa.authentication.R;

import ads.InterstitialAdManager;
import app.analytics.AnalyticsHelper;
import app.config.RemoteConfigReader;
import app.prefs.PrefsHelper;
import app.specialoffer.SpecialOfferDialogFragment;


import com.app.authentictor.main.MainActivity;
import com.app.authentictor.manually.ManuallyInputActivity;
import com.app.authentictor.scan.ScanActivity;
import com.app.authentictor.search.SearchActivity;
import com.app.authentictor.setting.SettingActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import com.app.authentictor.web.WebActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class MainClickListener implements View.OnClickListener {
    /**
     * Fixed per instance. onClick has a case for each value from 0 to 14 and sends every other
     * value to the default collapse.
     */
    public final int action;
    public final MainActivity activity;

    public MainClickListener(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        // Assigned only in case 10. A value of 1 means the add menu was visible when tapped, so
        // this tap closes it.
        int closing;
        // Starts at 1.0 and drops to 0.4 only on the path that opens the add menu.
        float alpha = 1.0f;
        MainActivity mainActivity = this.activity;
        switch (this.action) {
            case 0:
                // checkNotNullParameter throws if the activity is null, so each branch fails
                // before touching any view.
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, SettingActivity.class));
                return;
            case 1:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // This branch only hides the gift group: it stops no timer and stores nothing.
                mainActivity.getGiftGroup().setVisibility(View.GONE);
                return;
            case 2:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The dialog is tagged with its simple class name. The event is logged right after
                // show is requested, with an empty bundle.
                new SpecialOfferDialogFragment().show(mainActivity.getSupportFragmentManager(), SpecialOfferDialogFragment.class.getSimpleName());
                Bundle bundle = new Bundle();
                AnalyticsHelper.logEvent(bundle, "offer_card_show");
                return;
            case 3:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.getGuideBackupGroup().setVisibility(View.GONE);
                // Unlike case 1, this branch also stores false under SP_KEY_NEW_USER_FOR_BACKUP
                // besides hiding the group.
                PrefsHelper.putBoolean("SP_KEY_NEW_USER_FOR_BACKUP", false);
                return;
            case 4:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The coroutine runs on the activity's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed. Its body is LocaleEmitter's emit.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new LocaleEmitter(mainActivity).emit(continuation));
                return;
            case 5:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Same launch pattern as case 4, with ClickListener's emit as the body.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ClickListener(mainActivity).emit(continuation));
                return;
            case 6:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // giftShown is set before any view changes. The guide then moves from the first
                // group to the second while the backup radio button becomes checked.
                mainActivity.giftShown = true;
                mainActivity.getGuideBackupGroup().setVisibility(View.GONE);
                mainActivity.getBackupRadioButton().setChecked(true);
                mainActivity.getGuideBackupGroup2().setVisibility(View.VISIBLE);
                Bundle bundle2 = new Bundle();
                AnalyticsHelper.logEvent(bundle2, "backup_guide_click");
                // The interstitial shows only when the remote flag guide_inter is true; the click
                // event is logged either way.
                if (RemoteConfigReader.getBoolean("guide_inter")) {
                    InterstitialAdManager.showInterstitial(mainActivity, true);
                }
                return;
            case 7:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // The web screen receives its address from the fbhelp_url string resource under
                // the KEY_URL extra.
                mainActivity.startActivity(new Intent(mainActivity, WebActivity.class).putExtra("KEY_URL", mainActivity.getString(R.string.fbhelp_url)));
                return;
            case 8:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, SearchActivity.class));
                return;
            case 9:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, SubscribeActivity.class));
                return;
            case 10:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Toggle the add menu: collapse when visible, expand otherwise.
                if (mainActivity.getAddGroup().getVisibility() == View.VISIBLE) {
                    // closing is 1 when the add group is visible, so this tap closes the menu.
                    closing = 1;
                } else {
                    closing = 0;
                }
                Group addGroup = mainActivity.getAddGroup();
                // Closing hides the group, resets the add icon to 0 degrees and restores full
                // opacity. closing is 1 here, so alpha stays 1.0.
                if (closing != 0) {
                    addGroup.setVisibility(View.GONE);
                    mainActivity.getAddView().setRotation(0.0f);
                    View fragmentContainer = mainActivity.getFragmentContainer();
                    if (closing == 0) {
                        alpha = 0.4f;
                    }
                    fragmentContainer.setAlpha(alpha);
                    return;
                }
                // Opening shows the group, turns the add icon 45 degrees and dims the fragment
                // container to 0.4, since closing is 0 here.
                addGroup.setVisibility(View.VISIBLE);
                mainActivity.getAddView().setRotation(45.0f);
                View fragmentContainer2 = mainActivity.getFragmentContainer();
                if (closing == 0) {
                    alpha = 0.4f;
                }
                fragmentContainer2.setAlpha(alpha);
                return;
            case 11:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityResultLauncher launcher = mainActivity.scanLauncher;
                if (launcher != null) {
                    // The scanner opens with orientation unlocked and beep off. If
                    // scanLauncher is null nothing launches, but the menu below still
                    // collapses.
                    launcher.launch(new Intent(mainActivity, ScanActivity.class).putExtra("SCAN_ORIENTATION_LOCKED", false).putExtra("BEEP_ENABLED", false));
                }
                mainActivity.getAddGroup().setVisibility(View.GONE);
                mainActivity.getAddView().setRotation(0.0f);
                mainActivity.getFragmentContainer().setAlpha(1.0f);
                return;
            case 12:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                ActivityResultLauncher launcher2 = mainActivity.scanLauncher;
                if (launcher2 != null) {
                    launcher2.launch(new Intent(mainActivity, ScanActivity.class).putExtra("SCAN_ORIENTATION_LOCKED", false).putExtra("BEEP_ENABLED", false));
                }
                // This is the only difference from case 11: BEEP_ENABLED false is also written
                // into MainActivity's own launch intent.
                mainActivity.getIntent().putExtra("BEEP_ENABLED", false);
                mainActivity.getAddGroup().setVisibility(View.GONE);
                mainActivity.getAddView().setRotation(0.0f);
                mainActivity.getFragmentContainer().setAlpha(1.0f);
                return;
            case 13:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Cases 13 and 14 behave identically: they open manual entry, then collapse the
                // add menu.
                mainActivity.startActivity(new Intent(mainActivity, ManuallyInputActivity.class));
                mainActivity.getAddGroup().setVisibility(View.GONE);
                mainActivity.getAddView().setRotation(0.0f);
                mainActivity.getFragmentContainer().setAlpha(1.0f);
                return;
            case 14:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                mainActivity.startActivity(new Intent(mainActivity, ManuallyInputActivity.class));
                mainActivity.getAddGroup().setVisibility(View.GONE);
                mainActivity.getAddView().setRotation(0.0f);
                mainActivity.getFragmentContainer().setAlpha(1.0f);
                return;
            default:
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any action value outside 0 to 14, such as 15 or -1, only collapses the add menu.
                mainActivity.getAddGroup().setVisibility(View.GONE);
                mainActivity.getAddView().setRotation(0.0f);
                mainActivity.getFragmentContainer().setAlpha(1.0f);
                return;
        }
    }
}
