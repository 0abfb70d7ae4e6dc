/*
 * Sets up the settings screen: row click listeners, a subscribe section shown only to non-premium
 * users, and switches that mirror stored PIN and screenshot preferences. The switches are made
 * non-clickable, so their rows' listeners receive the taps. Two result launchers are registered in
 * onCreate: one for the PIN row and one that creates a JSON document, which the version label can
 * start only in dev mode. A SettingLoadCoroutine is then launched in the lifecycle scope.
 */
package com.app.authentictor.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import app.activity.BaseActivity;
import app.backup2.EventLog;
import app.backup2.PremiumChecker;
import app.billing.BillingManager;
import app.config.ResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import app.setting.SettingCheckedChangeListener;
import app.setting.SettingClickListener;
import app.setting.SettingLoadCoroutine;
import app.setting.SettingLogPinClickListener;
import app.setting.SettingViewProvider;
import kotlin.LazyKt;

import ads.MultiTypeAdapter;



import app.prefs.PrefsHelper;

import kotlin.Lazy;
import androidx.activity.result.ActivityResultLauncher;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SettingActivity extends BaseActivity {
    /**
     * Index handed to the back button's SettingClickListener; the other rows get 1 to 6.
     */
    public static final int defaultIndex = 0;
    public int selectedIndex;
    /**
     * Each view is looked up through SettingViewProvider on first getValue, which in onCreate
     * always comes after setContentView.
     */
    public final Lazy backButton = LazyKt.lazy(new SettingViewProvider(this, 1));
    public final Lazy fbHelp = LazyKt.lazy(new SettingViewProvider(this, 4));
    public final Lazy privacyPolicy = LazyKt.lazy(new SettingViewProvider(this, 11));
    public final Lazy terms = LazyKt.lazy(new SettingViewProvider(this, 14));
    public final Lazy pinCode = LazyKt.lazy(new SettingViewProvider(this, 9));
    public final Lazy pinCodeCheckBox = LazyKt.lazy(new SettingViewProvider(this, 10));
    public final Lazy disableScreenshots = LazyKt.lazy(new SettingViewProvider(this, 2));
    public final Lazy disableScreenshotsCheckBox = LazyKt.lazy(new SettingViewProvider(this, 3));
    public final Lazy feedback = LazyKt.lazy(new SettingViewProvider(this, 5));
    public final Lazy subscribe = LazyKt.lazy(new SettingViewProvider(this, 12));
    public final Lazy appVersion = LazyKt.lazy(new SettingViewProvider(this, 0));
    public final Lazy subscribeGroup = LazyKt.lazy(new SettingViewProvider(this, 13));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(authenticator.app.otp.mfa.authentication.R.layout.activity_setting);
        ((View) backButton.getValue()).setOnClickListener(new SettingClickListener(this, SettingActivity.defaultIndex));
        ((View) fbHelp.getValue()).setOnClickListener(new SettingClickListener(this, 1));
        ((View) privacyPolicy.getValue()).setOnClickListener(new SettingClickListener(this, 2));
        ((View) terms.getValue()).setOnClickListener(new SettingClickListener(this, 3));
        Lazy subscribeGroup = this.subscribeGroup;
        Group group = (Group) subscribeGroup.getValue();
        boolean premium = PremiumChecker.isPremium();
        // 8 is View.GONE and 0 is View.VISIBLE, so premium users never see the subscribe group.
        int hidden = 8;
        group.setVisibility(premium ? 8 : 0);
        // Logs the premium flag next to the billing purchase state for diagnostics.
        EventLog.log(PremiumChecker.isPremium() + " " + BillingManager.purchaseState.getValue());
        ActivityResultContracts.StartActivityForResult pinContract = new ActivityResultContracts.StartActivityForResult();
        // The PIN row receives this launcher, and ResultCallback handles whatever the launched
        // activity returns.
        ActivityResultLauncher pinLauncher = registerForActivityResult(pinContract, new ResultCallback(3, this));
        ((View) pinCode.getValue()).setOnClickListener(new SettingLogPinClickListener(this, pinLauncher, 1));
        // With clicks disabled on the switch, the pinCode row's listener handles the tap.
        getPinCodeCheckBox().setClickable(false);
        // The PIN switch only shows as on for premium users with a stored PIN.
        getPinCodeCheckBox().setChecked(PremiumChecker.isPremium() && PrefsHelper.getString("PIN_CODE").length() > 0);
        ((View) disableScreenshots.getValue()).setOnClickListener(new SettingClickListener(this, 4));
        getDisableScreenshotsCheckBox().setClickable(false);
        // The switch starts from the stored boolean under this exact key.
        getDisableScreenshotsCheckBox().setChecked(PrefsHelper.getBoolean("DISABLE_SREENSHOTS"));
        // The listener is attached after the initial setChecked, so loading the saved state does
        // not fire it.
        getDisableScreenshotsCheckBox().setOnCheckedChangeListener(new SettingCheckedChangeListener(this, 0));
        ((View) subscribe.getValue()).setOnClickListener(new SettingClickListener(this, 5));
        ((View) feedback.getValue()).setOnClickListener(new SettingClickListener(this, 6));
        Lazy appVersion = this.appVersion;
        ((TextView) appVersion.getValue()).setText(getString(authenticator.app.otp.mfa.authentication.R.string.app_version, "1.0.13"));
        // Launching this asks the user where to create a file of type application/json, and the
        // chosen location is passed to MultiTypeAdapter(3).
        ActivityResultContracts.CreateDocument debugContract = new ActivityResultContracts.CreateDocument("application/json");
        ActivityResultLauncher debugLauncher = registerForActivityResult(debugContract, new MultiTypeAdapter(3));
        // Tapping the version label is only wired up in dev mode.
        if (PremiumChecker.debugEnabled) {
            ((TextView) appVersion.getValue()).setOnClickListener(new SettingLogPinClickListener(this, debugLauncher, 0));
        }
        ((Group) subscribeGroup.getValue()).setVisibility(!PremiumChecker.isPremium() ? 0 : hidden);
        // The coroutine is tied to the lifecycle scope and is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new SettingLoadCoroutine(this).invoke(continuation));
    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    public final Switch getDisableScreenshotsCheckBox() {
        return (Switch) disableScreenshotsCheckBox.getValue();
    }

    public final Switch getPinCodeCheckBox() {
        return (Switch) pinCodeCheckBox.getValue();
    }
}
