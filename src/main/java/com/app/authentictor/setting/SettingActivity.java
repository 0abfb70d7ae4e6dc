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
import contracts.GetContentContract;
import contracts.StartActivityContract;
import app.setting.SettingCheckedChangeListener;
import app.setting.SettingClickListener;
import app.setting.SettingLoadCoroutine;
import app.setting.SettingLogPinClickListener;
import app.setting.SettingViewProvider;
import app.util2.CrashReporter;

import ads.MultiTypeAdapter;

import lifecycle.LifecycleScopes;

import java.util.ArrayList;

import prefs.PrefsHelper;

import core.Coroutines;
import core.LazyValue;

/**
 * Settings screen: help and legal links, PIN and screenshot switches, the subscription entry and
 * the version label.
 */
public final class SettingActivity extends BaseActivity {
    public static final int defaultIndex = 0;
    public int selectedIndex;
    public final LazyValue backButton = CrashReporter.lazyView(new SettingViewProvider(this, 1));
    public final LazyValue fbHelp = CrashReporter.lazyView(new SettingViewProvider(this, 4));
    public final LazyValue privacyPolicy = CrashReporter.lazyView(new SettingViewProvider(this, 11));
    public final LazyValue terms = CrashReporter.lazyView(new SettingViewProvider(this, 14));
    public final LazyValue pinCode = CrashReporter.lazyView(new SettingViewProvider(this, 9));
    public final LazyValue pinCodeCheckBox = CrashReporter.lazyView(new SettingViewProvider(this, 10));
    public final LazyValue disableScreenshots = CrashReporter.lazyView(new SettingViewProvider(this, 2));
    public final LazyValue disableScreenshotsCheckBox = CrashReporter.lazyView(new SettingViewProvider(this, 3));
    public final LazyValue feedback = CrashReporter.lazyView(new SettingViewProvider(this, 5));
    public final LazyValue subscribe = CrashReporter.lazyView(new SettingViewProvider(this, 12));
    public final LazyValue appVersion = CrashReporter.lazyView(new SettingViewProvider(this, 0));
    public final LazyValue subscribeGroup = CrashReporter.lazyView(new SettingViewProvider(this, 13));

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(authenticator.app.otp.mfa.authentication.R.layout.activity_setting);
        ((View) backButton.getValue()).setOnClickListener(new SettingClickListener(this, SettingActivity.defaultIndex));
        ((View) fbHelp.getValue()).setOnClickListener(new SettingClickListener(this, 1));
        ((View) privacyPolicy.getValue()).setOnClickListener(new SettingClickListener(this, 2));
        ((View) terms.getValue()).setOnClickListener(new SettingClickListener(this, 3));
        LazyValue subscribeGroup = this.subscribeGroup;
        Group group = (Group) subscribeGroup.getValue();
        boolean premium = PremiumChecker.isPremium();
        int hidden = 8;
        // The subscribe row is hidden (8 = GONE) for premium users and shown (0 = VISIBLE)
        // otherwise.
        group.setVisibility(premium ? 8 : 0);
        ArrayList logEntries = EventLog.entries;
        // Logs the premium flag and the purchase state separated by a space, e.g. "false <state>".
        EventLog.log(PremiumChecker.isPremium() + " " + BillingManager.INSTANCE.getPurchaseState());
        StartActivityContract pinContract = new StartActivityContract();
        androidx.activity.result.e_2 pinLauncher = l(new ResultCallback(3, this), pinContract);
        ((View) pinCode.getValue()).setOnClickListener(new SettingLogPinClickListener(this, pinLauncher, 1));
        // The switches only mirror stored state; taps land on the surrounding rows, whose
        // listeners handle the change.
        getPinCodeCheckBox().setClickable(false);
        // The PIN switch only shows as on for premium users with a stored PIN.
        getPinCodeCheckBox().setChecked(PremiumChecker.isPremium() && PrefsHelper.getString("PIN_CODE").length() > 0);
        ((View) disableScreenshots.getValue()).setOnClickListener(new SettingClickListener(this, 4));
        getDisableScreenshotsCheckBox().setClickable(false);
        getDisableScreenshotsCheckBox().setChecked(PrefsHelper.getBoolean("DISABLE_SREENSHOTS"));
        // The checked state is set before the listener is attached, so loading the saved value
        // does not fire it.
        getDisableScreenshotsCheckBox().setOnCheckedChangeListener(new SettingCheckedChangeListener(this, 0));
        ((View) subscribe.getValue()).setOnClickListener(new SettingClickListener(this, 5));
        ((View) feedback.getValue()).setOnClickListener(new SettingClickListener(this, 6));
        LazyValue appVersion = this.appVersion;
        ((TextView) appVersion.getValue()).setText(getString(authenticator.app.otp.mfa.authentication.R.string.app_version, "1.0.13"));
        GetContentContract debugContract = new GetContentContract();
        // Registered whether or not dev mode is on; only the click wiring below depends on the
        // flag.
        androidx.activity.result.e_2 debugLauncher = l(new MultiTypeAdapter(3), debugContract);
        // Tapping the version label is only wired up in dev mode.
        if (PremiumChecker.debugEnabled) {
            ((TextView) appVersion.getValue()).setOnClickListener(new SettingLogPinClickListener(this, debugLauncher, 0));
        }
        ((Group) subscribeGroup.getValue()).setVisibility(!PremiumChecker.isPremium() ? 0 : hidden);
        // Launched last, once all views and listeners are set up.
        Coroutines.launch(LifecycleScopes.scopeOf(this), null, 0, new SettingLoadCoroutine(this, null), 3);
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
