/*
 * Runs the launch screen: onCreate starts several readiness steps in parallel (background data
 * loading, billing config, remote config, an ad request and ad consent), giving each a callback
 * that holds this activity. navigateToMain reads the readiness flags and returns early until every
 * required one is true, so it is safe to call repeatedly from those callbacks. Once the flags
 * pass, it builds a stack of screens and starts it either directly or behind an interstitial or
 * app-open ad. A timeout timer started in onCreate is cancelled only on the direct launch paths.
 */
package com.app.authentictor.splash;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import ads.AdManager;
import ads.SplashDelayTask;
import ads.InterstitialAdManager;

import app.billing.BillingManager;

import com.android.installreferrer.api.InstallReferrerClient;
import com.app.authentictor.ad.AppOpenAdManager;
import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.guide.GuideActivity;
import com.app.authentictor.language.LanguageActivity;
import com.app.authentictor.main.MainActivity;
import com.app.authentictor.subscribe.SubscribeActivity;

import app.tasks.TaskRunnable;

import app.config.CallbackRunnable;
import app.config.RemoteConfigDefaults;
import app.config.RemoteConfigReader;
import app.config.ResultCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.prefs.PrefsHelper;
import app.splash.SplashIdleHandler;
import app.splash.SplashLaunchTask;
import app.splash.SplashStartTask;
import app.splash.SplashTask;

import app.activity.ActivityTimer;

import app.backup2.BackgroundExecutor;
import app.backup2.EventLog;
import app.backup2.PremiumChecker;
import app.backup2.ReferrerResultCallback;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {

    /**
     * Wall-clock start of onCreate, used only to log how long the splash took before navigation.
     */
    public long startTimeMillis;



    /**
     * Gate flags checked by navigateToMain; subscriptionBypassed stands in for subscriptionReady
     * and, when ads can show, launches without any ad.
     */
    public boolean entriesReady;
    public boolean configReady;
    public boolean subscriptionReady;
    public boolean adReady;
    public boolean interstitialLoaded;
    public boolean subscriptionBypassed;

    public static SplashActivity activeInstance;

    /**
     * Both are reset to false each time navigateToMain passes all its gates, before any ad is
     * shown.
     */
    public static boolean navigationStarted = false;
    public static boolean adDismissed = false;

    /**
     * Based on uptime, so wall-clock changes do not affect it; started at uptime 10000 it holds
     * 10500.
     */
    public static long minDisplayUntil;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before anything else, including the restart branch below.
        minDisplayUntil = SystemClock.uptimeMillis() + 500;

        // Restored while an app-open ad was showing: relaunch the app from scratch
        if (savedInstanceState != null && AppOpenAdManager.isShowing) {
            Intent restartIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
            startActivity(restartIntent);
            System.exit(0);
            // Reached only if System.exit returns; the throw stops the rest of setup from running.
            throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }

        EventLog.log("SplashActivity", "onCreate");
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);

        // Debug extras are honoured only when the build is debuggable and the launch intent
        // carries DEBUG=true.
        if ((getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
                && getIntent().getBooleanExtra("DEBUG", false)) {
            PremiumChecker.debugEnabled = true;
            SubscribeActivity.trialActive = getIntent().getBooleanExtra("HK_CONTROL", false);
            BillingManager.testMode = getIntent().getBooleanExtra("TEST_PRODUCT", false);
        }

        AuthApplication.initialized.set(true);

        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        super.onCreate(savedInstanceState);

        // Records this activity only when no current activity is already stored.
        if (AuthApplication.currentActivity == null) {
            AuthApplication.currentActivity = SplashActivity.this;
        }

        activeInstance = this;

        startTimeMillis = System.currentTimeMillis();

        // Cancelled only at the end of navigateToMain's direct paths; ad paths return before that
        // cancel.
        timeoutTimer.start();

        Context applicationContext = getApplicationContext();
        // Mode 0 is MODE_PRIVATE.
        SharedPreferences sharedPreferences = applicationContext.getSharedPreferences("FILE_NAME_AUTH_SHARE", 0);
        PrefsHelper.prefs = sharedPreferences;
        PrefsHelper.editor = sharedPreferences != null ? sharedPreferences.edit() : null;
        SharedPreferences prefs = PrefsHelper.prefs;
        // True when the key is absent or prefs is null, so the install time is written once, on
        // the first launch.
        if (!Boolean.TRUE.equals(prefs != null ? Boolean.valueOf(prefs.contains("SP_KEY_INSTALL_TIME")) : null)) {
            PrefsHelper.putLong("SP_KEY_INSTALL_TIME", System.currentTimeMillis());
        }

        Looper.myQueue().addIdleHandler(new SplashIdleHandler(this));

        BackgroundExecutor.executor.execute(new TaskRunnable(getApplicationContext(), 6, new SplashDelayTask(this, 1)));//load data

        BillingManager.fetchBillingConfig(new SplashTask(this, 2));

        SplashTask configCallback = new SplashTask(this, 3);
        RemoteConfigReader.remoteConfig.setDefaultsAsync(RemoteConfigDefaults.DEFAULTS);
        // Fallback in case fetching the remote config takes too long
        new Handler(Looper.getMainLooper()).postDelayed(new CallbackRunnable(configCallback, 0), 3000L);
        RemoteConfigReader.remoteConfig.fetchAndActivate()
                .addOnCompleteListener(this, new ResultCallback(0, configCallback));

        AdManager.requestAdmobAd(new SplashTask(this, 4));

        // New users who are not premium get consent callback 5; everyone else gets 7.
        if (PrefsHelper.getBoolean("SP_KEY_NEW_USER") && !PremiumChecker.isPremium()) {
            AdManager.initConsent(this, new SplashTask(this, 5));
        } else {
            AdManager.initConsent(this, new SplashTask(this, 7));
        }
        // When purchaseState is false, navigation is tried at once; the gates still hold it until
        // every flag is set.
        if (!(Boolean) BillingManager.purchaseState.getValue()) {
            navigateToMain();
        }
        String installReferrer = PrefsHelper.getString("SP_KEY_INSTALL_REFERRER");
        // The referrer is requested only while none is stored and the application instance exists.
        if (installReferrer.length() == 0) {
            AuthApplication application = AuthApplication.instance;
            if (application != null) {
                InstallReferrerClient referrerClient = InstallReferrerClient.newBuilder(application).build();
                referrerClient.startConnection(new ReferrerResultCallback(referrerClient));
            }
        }
    }

    /**
     * Navigation gate and launcher; an early return leaves the splash up until the next call.
     */
    public final void navigateToMain() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        EventLog.log("SplashActivity", "time = " + (System.currentTimeMillis() - startTimeMillis) + "ms" +
                "\nentriesManagerIsReady = " + entriesReady +
                "\nsubscriptionManagerIsReady = " + subscriptionReady +
                "\nconfigIsReady = " + configReady +
                "\nadIsReady = " + adReady +
                "\n");

        // Entries and config must be ready; subscription must be ready unless bypassed.
        if (!entriesReady) {
            return;
        }

        if (!subscriptionReady && !subscriptionBypassed) {
            return;
        }

        if (!configReady) {
            return;
        }

        // If ads can be shown, it waits for both the interstitial load and ad readiness; if not,
        // ads do not hold navigation.
        if ((!interstitialLoaded || !adReady) && AdManager.canShowAds()) {
            return;
        }
        Intent mainIntent = new Intent(this, MainActivity.class);

        // New user gives GuideActivity, premium gives no extra screen, and any other user gives
        // SubscribeActivity.
        Intent subIntent = PrefsHelper.getBoolean("SP_KEY_NEW_USER")
                ? new Intent(this, GuideActivity.class)
                : (PremiumChecker.isPremium()
                ? null
                : new Intent(this, SubscribeActivity.class));

        // LanguageActivity is added only for new users when the remote flag first_language is on.
        Intent languageIntent = RemoteConfigReader.getBoolean("first_language") && PrefsHelper.getBoolean("SP_KEY_NEW_USER")
                ? new Intent(this, LanguageActivity.class)
                : null;


        // startActivities puts the last intent on top. Example: a new user with first_language
        // yields [Main, Guide, Language], so Language shows first and back leads to Guide and then
        // Main.
        Intent[] allIntents = new Intent[]{mainIntent, subIntent, languageIntent};
        List<Intent> intentList = new ArrayList<>();
        for (Intent intent : allIntents) {
            if (intent != null) intentList.add(intent);
        }
        Intent[] intents = intentList.toArray(new Intent[0]);

        navigationStarted = false;
        adDismissed = false;
        EventLog.log("AdTime,\n" + " navigateToMain " + System.currentTimeMillis());
        // New non-premium users skip the ad when first_app_open is off.
        if (PrefsHelper.getBoolean("SP_KEY_NEW_USER") && !PremiumChecker.isPremium() && !RemoteConfigReader.getBoolean("first_app_open")) {
            startActivities(intents);
        } else {
            if (AdManager.canShowAds()) {
                if (subscriptionBypassed) {
                    startActivities(intents);
                    AppOpenAdManager.clearPending();
                    return;
                }

                // An interstitial is used when the app is published and splash_inter is on;
                // otherwise the app-open ad path is used.
                if (PremiumChecker.isPublished() && RemoteConfigReader.getBoolean("splash_inter")) {
                    InterstitialAdManager.showInterstitialOrSkip(new SplashTask(this, 0),
                            new SplashLaunchTask(subIntent, this, intents, 0),
                            new SplashStartTask(this, intents, 0));
                    return;
                }
                AppOpenAdManager.instance.showOrQueue(new SplashTask(this, 1),
                        new SplashLaunchTask(subIntent, this, intents, 1),
                        new SplashStartTask(this, intents, 1));
                return;
            } else {
                // With ads unavailable, only MainActivity starts, so the guide, subscribe and
                // language screens are dropped.
                startActivity(mainIntent);
            }
        }

        // Reached only by the two direct launch branches above.
        AppOpenAdManager.clearPending();

        timeoutTimer.cancel();

    }

    /**
     * Built at field initialisation with this activity; both intervals are 5000 ms.
     */
    public final ActivityTimer timeoutTimer = new ActivityTimer(this, TimeUnit.SECONDS.toMillis(5), TimeUnit.SECONDS.toMillis(5), 2);


    /**
     * Only delegates to the superclass.
     */
    @Override
    public final void startActivityForResult(Intent intent, int requestCode, Bundle options) {
        super.startActivityForResult(intent, requestCode, options);
    }
}
