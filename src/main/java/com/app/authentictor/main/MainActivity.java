package com.app.authentictor.main;

import ab.o_2;

import app.activity.ActivityTimer;
import app.activity.ScreenshotGuardActivity;

import ads.AdManager;
import ads.InterstitialAdManager;
import ads.MultiTypeAdapter;
import ads.NativeAdManager;

import app.analytics.AnalyticsHelper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.e_2;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.o0_2;
import androidx.fragment.app.u_2;

import authenticator.app.otp.mfa.authentication.R;

import app.backup.BackupFragment;
import app.backup.EntryListFragment;

import app.billing.BillingManager;

import c6.y_2;

import com.app.authentictor.splash.SplashActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.config.RemoteConfigReader;

import exit.ExitNativeDialog;

import java.util.concurrent.TimeUnit;

import lb.q_2;
import lb.r_2;

import app.startup.ActivityDataLoader;
import mainview.BackupGuideJob;
import mainview.BackupGuideShowJob;
import app.startup.BounceInterpolator;
import mainview.FakeBackupJob;
import mainview.GiftStateJob;
import app.startup.MainClickListener;
import app.startup.MainViewProvider;
import mainview.PremiumBadgeJob;
import mainview.ResumeRefreshJob;
import app.startup.ScanResultCallback;
import app.startup.TabCheckedListener;

import prefs.PrefsHelper;

import qa.f_2;
import qa.g_2;

import app.backup2.PremiumChecker;

import notifications.DimensionUtils;

/**
 * Home screen with bottom tabs, an add menu, a gift offer and backup guide overlays; its views
 * come from MainViewProvider by index.
 */
public final class MainActivity extends ScreenshotGuardActivity {

    /**
     * Indices 0 to 24 each appear once; keep each index unique to its view.
     */
    public final f_2 homeView = new f_2(new MainViewProvider(this, 24));
    public final f_2 premiumView = new f_2(new MainViewProvider(this, 19));
    public final f_2 searchView = new f_2(new MainViewProvider(this, 22));
    public final f_2 helpView = new f_2(new MainViewProvider(this, 16));
    public final f_2 settingView = new f_2(new MainViewProvider(this, 23));
    public final f_2 fragmentContainer = new f_2(new MainViewProvider(this, 6));
    public final f_2 bottomRadioGroup = new f_2(new MainViewProvider(this, 4));
    public final f_2 backupRadioButton = new f_2(new MainViewProvider(this, 3));
    public final f_2 addView = new f_2(new MainViewProvider(this, 0));
    public final f_2 addGroup = new f_2(new MainViewProvider(this, 2));
    public final f_2 scanTextView = new f_2(new MainViewProvider(this, 21));
    public final f_2 scanImageView = new f_2(new MainViewProvider(this, 20));
    public final f_2 manuallyTextView = new f_2(new MainViewProvider(this, 18));
    public final f_2 manuallyImageView = new f_2(new MainViewProvider(this, 17));
    public final f_2 addClickBackground = new f_2(new MainViewProvider(this, 1));
    public final f_2 giftView = new f_2(new MainViewProvider(this, 7));
    public final f_2 giftCloseView = new f_2(new MainViewProvider(this, 8));
    public final f_2 shareView = new f_2(new MainViewProvider(this, 10));
    public final f_2 giftGroup = new f_2(new MainViewProvider(this, 9));
    public final f_2 fakeBackupView = new f_2(new MainViewProvider(this, 5));
    public final f_2 guideBackupGroup = new f_2(new MainViewProvider(this, 14));
    public final f_2 guideBackupBackground = new f_2(new MainViewProvider(this, 11));
    public final f_2 guideBackupGroup2 = new f_2(new MainViewProvider(this, 15));
    public final f_2 guideBackupBackground2 = new f_2(new MainViewProvider(this, 12));
    public final f_2 guideBackupBackground3 = new f_2(new MainViewProvider(this, 13));
    public boolean isFirstLaunch = true;
    public e_2 cameraLauncher;
    public e_2 imagePickerLauncher;
    public e_2 permissionLauncher;
    public final q_2 localeController = r_2.a();
    // Five-minute countdown ticking every second while the gift offer is shown.
    public final ActivityTimer countdownTimer = new ActivityTimer(this, TimeUnit.MINUTES.toMillis(5L), TimeUnit.SECONDS.toMillis(1L), 1);
    public boolean giftShown;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // MainClickListener's second argument selects the action; 0 to 15 are each bound once in
        // this method.
        View clickable = (View) this.settingView.a();
        clickable.setOnClickListener(new MainClickListener(this, 0));
        clickable = (View) this.helpView.a();
        clickable.setOnClickListener(new MainClickListener(this, 7));
        clickable = (View) this.searchView.a();
        clickable.setOnClickListener(new MainClickListener(this, 8));
        g_2.L(y_2.k(this), null, 0, new PremiumBadgeJob(this, null), 3);
        clickable = (View) this.premiumView.a();
        clickable.setOnClickListener(new MainClickListener(this, 9));
        this.getAddView().setOnClickListener(new MainClickListener(this, 10));
        TextView optionText = (TextView) this.scanTextView.a();
        optionText.setOnClickListener(new MainClickListener(this, 11));
        ImageView optionImage = (ImageView) this.scanImageView.a();
        optionImage.setOnClickListener(new MainClickListener(this, 12));
        optionText = (TextView) this.manuallyTextView.a();
        optionText.setOnClickListener(new MainClickListener(this, 13));
        optionImage = (ImageView) this.manuallyImageView.a();
        optionImage.setOnClickListener(new MainClickListener(this, 14));
        clickable = (View) this.addClickBackground.a();
        clickable.setOnClickListener(new MainClickListener(this, 15));

        // Drop fragments restored from a previous instance and show the entry list right away.
        o0_2 fragmentManager = this.m();
        // getClass() throws NullPointerException here if m() returned null, before any transaction
        // is built.
        fragmentManager.getClass();
        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(fragmentManager);
        // Fragments are tagged with their class name from o_2, which matches the tag used when
        // adding below.
        u_2 restoredFragment = this.m().D(o_2.a(EntryListFragment.class).b());
        if (restoredFragment != null) {
            transaction.j(restoredFragment);
        }

        restoredFragment = this.m().D(o_2.a(BackupFragment.class).b());
        if (restoredFragment != null) {
            transaction.j(restoredFragment);
        }

        // Reusing the class-name tag lets the next recreation find and drop this instance too.
        transaction.f(R.id.fragment_container, new EntryListFragment(), o_2.a(EntryListFragment.class).b(), 1);
        // Everything after this point sits in the else branch, so when g is set no listeners,
        // launchers or jobs are registered.
        if (transaction.g) {
            throw new IllegalStateException("This transaction is already being added to the back stack");
        } else {
            transaction.p.y(transaction, true);
            RadioGroup tabs = (RadioGroup) this.bottomRadioGroup.a();
            tabs.setOnCheckedChangeListener(new TabCheckedListener(this));
            g_2.L(y_2.k(this), null, 0, new ActivityDataLoader(this, null), 3);
            c.h_2 contract = new c.h_2();
            MultiTypeAdapter permissionCallback = new MultiTypeAdapter(2);
            // Launchers are created once in onCreate and held in fields.
            this.permissionLauncher = this.l(permissionCallback, contract);
            // adDismissed is set before showing, so a later onCreate skips the offer card while it
            // stays true.
            if (!SplashActivity.adDismissed && BillingManager.pendingConnect) {
                SplashActivity.adDismissed = true;
                FirebaseAnalytics analytics = AnalyticsHelper.firebaseAnalytics;
                AnalyticsHelper.logEvent(new Bundle(), "offer_card_show");
                // backup_guide_gift is logged only when giftShown was already true; the flag is
                // then reset.
                if (this.giftShown) {
                    AnalyticsHelper.logEvent(new Bundle(), "backup_guide_gift");
                }

                this.giftShown = false;
                this.getGiftGroup().setVisibility(View.VISIBLE);
                // MainActivity$showGift$1 cancels this countdown from its lifecycle callback.
                this.countdownTimer.start();
                MainActivity$showGift$1 giftObserver = new MainActivity$showGift$1(this);
                v.a(giftObserver);
            }

            // The interstitial request runs whether or not the offer card was shown above.
            if (RemoteConfigReader.getBoolean("code_open_inter")) {
                InterstitialAdManager.showInterstitial(this, false);
            }

            contract = new c.h_2();
            ScanResultCallback scanCallback = new ScanResultCallback(this, 0);
            // ScanResultCallback 0 goes with imagePickerLauncher and 1 with cameraLauncher; keep
            // the pairs matched.
            this.imagePickerLauncher = this.l(scanCallback, contract);
            contract = new c.h_2();
            scanCallback = new ScanResultCallback(this, 1);
            this.cameraLauncher = this.l(scanCallback, contract);
            View view = (View) this.giftCloseView.a();
            view.setOnClickListener(new MainClickListener(this, 1));
            view = (View) this.giftView.a();
            view.setOnClickListener(new MainClickListener(this, 2));
            g_2.L(y_2.k(this), null, 0, new GiftStateJob(this, null), 3);
            view = (View) this.guideBackupBackground.a();
            view.setOnClickListener(new MainClickListener(this, 3));
            g_2.L(y_2.k(this), null, 0, new BackupGuideJob(this, null), 3);
            view = (View) this.guideBackupBackground2.a();
            view.setOnClickListener(new MainClickListener(this, 4));
            view = (View) this.guideBackupBackground3.a();
            view.setOnClickListener(new MainClickListener(this, 5));
            view = (View) this.fakeBackupView.a();
            view.setOnClickListener(new MainClickListener(this, 6));
            g_2.L(y_2.k(this), null, 0, new FakeBackupJob(this, null), 3);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        g_2.L(y_2.k(this), null, 0, new ResumeRefreshJob(this, null), 3);
        // translationY animates to an absolute -40 dp, so repeated resumes do not push the gift
        // further up.
        View gift = (View) this.giftView.a();
        ViewPropertyAnimator animator = gift.animate();
        float offset = DimensionUtils.dpToPx(-40.0F);
        animator.translationY(offset).setInterpolator(new BounceInterpolator()).setDuration(1000L).setStartDelay(500L).start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The guide is shown only to users flagged new, and is skipped when the backup tab is
        // checked or the guide is already visible.
        if (PrefsHelper.getBoolean("SP_KEY_NEW_USER_FOR_BACKUP")) {
            RadioGroup radioGroup = (RadioGroup) this.bottomRadioGroup.a();
            qa.e_2.k(radioGroup, "<get-bottomRadioGroup>(...)");
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_backup || this.getGuideBackupGroup().getVisibility() == View.VISIBLE) {
                return;
            }
            g_2.L(y_2.k(this), null, 0, new BackupGuideShowJob(this, null), 3);
        }
    }

    @Override
    public final void onBackPressed() {
        // An open add menu is closed first, restoring the add button rotation and container alpha,
        // and the back press ends there.
        if (this.getAddGroup().getVisibility() == View.VISIBLE) {
            this.getAddGroup().setVisibility(View.GONE);
            this.getAddView().setRotation(0.0F);
            this.getFragmentContainer().setAlpha(1.0F);
        } else if (RemoteConfigReader.getLong("exit_native") == 1L && AdManager.canShowAds() && PremiumChecker.isFreeUser() && NativeAdManager.nativeAd != null) {
            int flag = ExitNativeDialog.DEFAULT_FLAG;
            Bundle arguments = new Bundle();
            ExitNativeDialog dialog = new ExitNativeDialog();
            // The dialog gets an empty argument bundle and is tagged with its class name.
            dialog.Q(arguments);
            dialog.Y(this.m(), o_2.a(ExitNativeDialog.class).b());
        } else {
            super.onBackPressed();
        }

    }

    public final Group getGiftGroup() {
        return (Group) this.giftGroup.a();
    }

    public final View getFragmentContainer() {
        return (View) this.fragmentContainer.a();
    }

    public final View getAddView() {
        return (View) this.addView.a();
    }

    public final Group getAddGroup() {
        return (Group) this.addGroup.a();
    }

    public final Group getGuideBackupGroup() {
        return (Group) this.guideBackupGroup.a();
    }

    public final Group getGuideBackupGroup2() {
        return (Group) this.guideBackupGroup2.a();
    }

    public final RadioButton getBackupRadioButton() {
        return (RadioButton) this.backupRadioButton.a();
    }

}
