/*
 * Runs the app's main screen. onCreate wires toolbar, add-menu, gift and backup-guide views to
 * MainClickListener, whose code picks the action. It swaps any fragments restored by the system
 * for a fresh EntryListFragment and registers three activity-result launchers. Several jobs run as
 * coroutines in the lifecycle scope, so they stop when the activity is destroyed. A gift offer
 * with a five-minute countdown appears at most once per process, guarded by the static flags
 * SplashActivity.adDismissed and BillingManager.pendingConnect. onStart may show a backup guide,
 * onResume animates the gift view, and back closes the add menu, offers an exit ad dialog or
 * leaves.
 */
package com.app.authentictor.main;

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

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LifecycleOwnerKt;

import authenticator.app.otp.mfa.authentication.R;

import app.backup.BackupFragment;
import app.backup.EntryListFragment;

import app.billing.BillingManager;

import com.app.authentictor.splash.SplashActivity;

import app.config.RemoteConfigReader;

import exit.ExitNativeDialog;

import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import app.startup.ActivityDataLoader;
import app.startup.RealtimeConfigClient;
import app.startup.BackupGuideShower;
import app.startup.BounceInterpolator;
import app.startup.CopyClickListener;
import app.startup.FetchStatusStore;
import app.startup.MainClickListener;
import app.startup.MainViewProvider;
import app.startup.PremiumStatusLoader;
import app.startup.ResponseInfoWrapper;
import app.startup.ScanResultCallback;
import app.startup.TabCheckedListener;

import app.prefs.PrefsHelper;

import app.backup2.PremiumChecker;

import notifications.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends ScreenshotGuardActivity {

    /**
     * Every view is found lazily through MainViewProvider, whose index alone picks the view, so
     * each index must stay paired with its field; a lookup runs once and its result is cached.
     */
    public final Lazy toolbarTitle = LazyKt.lazy(new MainViewProvider(this, 24));
    public final Lazy premiumView = LazyKt.lazy(new MainViewProvider(this, 19));
    public final Lazy searchView = LazyKt.lazy(new MainViewProvider(this, 22));
    public final Lazy helpView = LazyKt.lazy(new MainViewProvider(this, 16));
    public final Lazy settingView = LazyKt.lazy(new MainViewProvider(this, 23));
    public final Lazy fragmentContainer = LazyKt.lazy(new MainViewProvider(this, 6));
    public final Lazy bottomRadioGroup = LazyKt.lazy(new MainViewProvider(this, 4));
    public final Lazy backupRadioButton = LazyKt.lazy(new MainViewProvider(this, 3));
    public final Lazy addView = LazyKt.lazy(new MainViewProvider(this, 0));
    public final Lazy addGroup = LazyKt.lazy(new MainViewProvider(this, 2));
    public final Lazy scanTextView = LazyKt.lazy(new MainViewProvider(this, 21));
    public final Lazy scanImageView = LazyKt.lazy(new MainViewProvider(this, 20));
    public final Lazy manuallyTextView = LazyKt.lazy(new MainViewProvider(this, 18));
    public final Lazy manuallyImageView = LazyKt.lazy(new MainViewProvider(this, 17));
    public final Lazy addClickBackground = LazyKt.lazy(new MainViewProvider(this, 1));
    public final Lazy giftView = LazyKt.lazy(new MainViewProvider(this, 7));
    public final Lazy giftCloseView = LazyKt.lazy(new MainViewProvider(this, 8));
    public final Lazy giftTime = LazyKt.lazy(new MainViewProvider(this, 10));
    public final Lazy giftGroup = LazyKt.lazy(new MainViewProvider(this, 9));
    public final Lazy fakeBackupView = LazyKt.lazy(new MainViewProvider(this, 5));
    public final Lazy guideBackupGroup = LazyKt.lazy(new MainViewProvider(this, 14));
    public final Lazy guideBackupBackground = LazyKt.lazy(new MainViewProvider(this, 11));
    public final Lazy guideBackupGroup2 = LazyKt.lazy(new MainViewProvider(this, 15));
    public final Lazy guideBackupBackground2 = LazyKt.lazy(new MainViewProvider(this, 12));
    public final Lazy guideBackupBackground3 = LazyKt.lazy(new MainViewProvider(this, 13));
    public boolean isFirstLaunch = true;
    public ActivityResultLauncher invalidCodeLauncher;
    public ActivityResultLauncher scanLauncher;
    public ActivityResultLauncher subscribeLauncher;
    /**
     * With no replay and no buffer, an emit suspends until every current subscriber has taken the
     * value, and a value emitted while nobody collects is dropped.
     */
    public final MutableSharedFlow<Unit> giftGuideDone = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    // Five-minute countdown ticking every second while the gift offer is shown.
    public final ActivityTimer countdownTimer = new ActivityTimer(this, TimeUnit.MINUTES.toMillis(5L), TimeUnit.SECONDS.toMillis(1L), 1);
    /**
     * Read when the gift offer opens to log an extra event, then reset to false.
     */
    public boolean giftShown;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // MainClickListener codes 0 to 15 each pick a different action; every view here gets its
        // own code, so codes must not be swapped.
        View clickable = (View) this.settingView.getValue();
        clickable.setOnClickListener(new MainClickListener(this, 0));
        clickable = (View) this.helpView.getValue();
        clickable.setOnClickListener(new MainClickListener(this, 7));
        clickable = (View) this.searchView.getValue();
        clickable.setOnClickListener(new MainClickListener(this, 8));
        // Loads premium status in the lifecycle scope, so the job is cancelled with the activity.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new PremiumStatusLoader(this).load(scope, continuation));
        clickable = (View) this.premiumView.getValue();
        clickable.setOnClickListener(new MainClickListener(this, 9));
        // Opens the add menu; onBackPressed closes it again by hiding addGroup, clearing the add
        // view's rotation and restoring the container's alpha.
        this.getAddView().setOnClickListener(new MainClickListener(this, 10));
        TextView optionText = (TextView) this.scanTextView.getValue();
        optionText.setOnClickListener(new MainClickListener(this, 11));
        ImageView optionImage = (ImageView) this.scanImageView.getValue();
        optionImage.setOnClickListener(new MainClickListener(this, 12));
        optionText = (TextView) this.manuallyTextView.getValue();
        optionText.setOnClickListener(new MainClickListener(this, 13));
        optionImage = (ImageView) this.manuallyImageView.getValue();
        optionImage.setOnClickListener(new MainClickListener(this, 14));
        clickable = (View) this.addClickBackground.getValue();
        clickable.setOnClickListener(new MainClickListener(this, 15));

        // Drop fragments restored from a previous instance and show the entry list right away.
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        // getClass() throws NullPointerException here if no manager came back, before any
        // transaction is built.
        fragmentManager.getClass();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments are tagged with their class name, which matches the tag used when adding
        // below.
        Fragment restoredFragment = this.getSupportFragmentManager().findFragmentByTag(EntryListFragment.class.getSimpleName());
        // After recreation the system restores earlier fragments; removing them here keeps a
        // second list fragment from stacking on top of the new one.
        if (restoredFragment != null) {
            transaction.remove(restoredFragment);
        }

        restoredFragment = this.getSupportFragmentManager().findFragmentByTag(BackupFragment.class.getSimpleName());
        if (restoredFragment != null) {
            transaction.remove(restoredFragment);
        }

        // Adds the new list under its class-name tag, so the lookup above finds it after the next
        // recreation.
        transaction.add(R.id.fragment_container, new EntryListFragment(), EntryListFragment.class.getSimpleName());
        {
            // commitNow applies the removals and the add at once, so the list fragment is attached
            // before the tab listener and launchers below are set up.
            transaction.commitNow();
            RadioGroup tabs = (RadioGroup) this.bottomRadioGroup.getValue();
            tabs.setOnCheckedChangeListener(new TabCheckedListener(this));
            // Loads activity data alongside the other lifecycle-scope jobs; none of these
            // coroutines waits for another.
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ActivityDataLoader(this).load(scope, continuation));
            ActivityResultContracts.StartActivityForResult contract = new ActivityResultContracts.StartActivityForResult();
            MultiTypeAdapter subscribeCallback = new MultiTypeAdapter(2);
            // The androidx rule requires registerForActivityResult before the activity is started,
            // which is why every launcher is registered in onCreate.
            this.subscribeLauncher = this.registerForActivityResult(contract, subscribeCallback);
            // adDismissed is a static flag set to true inside the block, so a later MainActivity
            // in the same process skips the offer; pendingConnect must also be set.
            if (!SplashActivity.adDismissed && BillingManager.pendingConnect) {
                SplashActivity.adDismissed = true;
                AnalyticsHelper.logEvent(new Bundle(), "offer_card_show");
                if (this.giftShown) {
                    AnalyticsHelper.logEvent(new Bundle(), "backup_guide_gift");
                }

                this.giftShown = false;
                this.getGiftGroup().setVisibility(View.VISIBLE);
                // GiftCountdownObserver cancels this countdown from its lifecycle callback.
                this.countdownTimer.start();
                GiftCountdownObserver giftObserver = new GiftCountdownObserver(this);
                // Only onDestroy is overridden, so although a newly added observer is brought up
                // to the current state, the timer is cancelled only when the activity is
                // destroyed.
                getLifecycle().addObserver(giftObserver);
            }

            // When code_open_inter is on, an interstitial is requested on every creation of this
            // activity, including recreations.
            if (RemoteConfigReader.getBoolean("code_open_inter")) {
                InterstitialAdManager.showInterstitial(this, false);
            }

            // Each launcher gets its own contract object together with its callback.
            contract = new ActivityResultContracts.StartActivityForResult();
            ScanResultCallback scanCallback = new ScanResultCallback(this, 0);
            // ScanResultCallback 0 goes with scanLauncher and 1 with invalidCodeLauncher; keep
            // the pairs matched.
            this.scanLauncher = this.registerForActivityResult(contract, scanCallback);
            contract = new ActivityResultContracts.StartActivityForResult();
            scanCallback = new ScanResultCallback(this, 1);
            this.invalidCodeLauncher = this.registerForActivityResult(contract, scanCallback);
            View view = (View) this.giftCloseView.getValue();
            // Codes 1 and 2 handle closing and tapping the gift card.
            view.setOnClickListener(new MainClickListener(this, 1));
            view = (View) this.giftView.getValue();
            view.setOnClickListener(new MainClickListener(this, 2));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new FetchStatusStore(this).load(scope, continuation));
            view = (View) this.guideBackupBackground.getValue();
            view.setOnClickListener(new MainClickListener(this, 3));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new RealtimeConfigClient(this).load(scope, continuation));
            view = (View) this.guideBackupBackground2.getValue();
            view.setOnClickListener(new MainClickListener(this, 4));
            view = (View) this.guideBackupBackground3.getValue();
            view.setOnClickListener(new MainClickListener(this, 5));
            view = (View) this.fakeBackupView.getValue();
            view.setOnClickListener(new MainClickListener(this, 6));
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new CopyClickListener(this).load(continuation));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new check job starts on every resume, not just the first.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new ResponseInfoWrapper(this).check(continuation));
        View gift = (View) this.giftView.getValue();
        ViewPropertyAnimator animator = gift.animate();
        // The negative value lifts the gift view upward.
        float offset = DimensionUtils.dpToPx(-40.0F);
        // translationY sets an absolute offset, so repeated resumes end at the same place instead
        // of moving further; the bounce starts after 500 ms and lasts 1000 ms.
        animator.translationY(offset).setInterpolator(new BounceInterpolator()).setDuration(1000L).setStartDelay(500L).start();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The guide is considered only for users whose SP_KEY_NEW_USER_FOR_BACKUP preference is
        // true.
        if (PrefsHelper.getBoolean("SP_KEY_NEW_USER_FOR_BACKUP")) {
            RadioGroup radioGroup = (RadioGroup) this.bottomRadioGroup.getValue();
            Intrinsics.checkNotNullExpressionValue(radioGroup, "<get-bottomRadioGroup>(...)");
            // Skips when the backup tab is already selected or the guide is already visible, so
            // onStart never starts a second guide on top of the first.
            if (radioGroup.getCheckedRadioButtonId() == R.id.rb_backup || this.getGuideBackupGroup().getVisibility() == View.VISIBLE) {
                return;
            }
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new BackupGuideShower(this).show(continuation));
        }
    }

    @Override
    public final void onBackPressed() {
        // The first back press while the add menu is open only closes the menu and leaves the
        // activity open.
        if (this.getAddGroup().getVisibility() == View.VISIBLE) {
            this.getAddGroup().setVisibility(View.GONE);
            this.getAddView().setRotation(0.0F);
            this.getFragmentContainer().setAlpha(1.0F);
        } else if (RemoteConfigReader.getLong("exit_native") == 1L && AdManager.canShowAds() && PremiumChecker.isFreeUser() && NativeAdManager.nativeAd != null) {
            Bundle arguments = new Bundle();
            ExitNativeDialog dialog = new ExitNativeDialog();
            dialog.setArguments(arguments);
            // The dialog is tagged with its class name in the activity's fragment manager.
            dialog.show(this.getSupportFragmentManager(), ExitNativeDialog.class.getSimpleName());
        } else {
            // With none of the cases above, the default back handling runs.
            super.onBackPressed();
        }

    }

    public final Group getGiftGroup() {
        // The view is cast on every call, while the lazy caches the lookup itself.
        return (Group) this.giftGroup.getValue();
    }

    public final View getFragmentContainer() {
        return (View) this.fragmentContainer.getValue();
    }

    public final View getAddView() {
        return (View) this.addView.getValue();
    }

    public final Group getAddGroup() {
        return (Group) this.addGroup.getValue();
    }

    public final Group getGuideBackupGroup() {
        return (Group) this.guideBackupGroup.getValue();
    }

    public final Group getGuideBackupGroup2() {
        return (Group) this.guideBackupGroup2.getValue();
    }

    public final RadioButton getBackupRadioButton() {
        return (RadioButton) this.backupRadioButton.getValue();
    }

}
