/*
 * Keeps a queue of preloaded app-open ads and shows them when the app comes to the foreground or
 * when a caller asks. loadAd requests one ad at a time until the queue reaches the remote
 * open_cache size. onAdLoaded and onAdFailedToLoad act as the load callback: they refill the queue
 * and retry until five failures in a row. showOrQueue either binds the caller's callbacks to the
 * front ad and shows it, or parks them as pending until a load succeeds or finally fails. All
 * state is held in static fields shared by the single instance, and onActivityResumed uses the
 * resumed activity's package to tell whether an ad is on screen.
 */
package com.app.authentictor.ad;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.splash.SplashActivity;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.config.ResultCallback;
import app.config.RemoteConfigReader;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import ads.AdManager;
import ads.AdListenerAdapter;
import ads.FullScreenCallbacks;
import ads.InterstitialAdManager;

import app.backup2.EventLog;
import app.backup2.PremiumChecker;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppOpenAdManager extends AppOpenAd.AppOpenAdLoadCallback implements DefaultLifecycleObserver, Application.ActivityLifecycleCallbacks {

    // ——— دوال الـ Pending ———
    public static void clearPending() {
        pendingOnShow = null;
        pendingOnDismiss = null;
        pendingOnFail = null;
    }

    /**
     * Private, so the static instance is the only object.
     */
    private AppOpenAdManager() {

    }


    // ActivityLifecycleCallbacks Methods

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Resuming any activity inside the app package clears isShowing, which lets showNextAd run
        // again.
        String activityName = activity.getClass().getName();
        // الأكتيفية خارج الباكج الرئيسي تعني أن الإعلان معروض حالياً
        isShowing = !activityName.startsWith("com.app.authentictor");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // لا داعي لتنفيذ منطق هنا
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(bundle, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
        // تجاهل في شاشة Splash
        if (AuthApplication.currentActivity instanceof SplashActivity) {
            return;
        }
        // تخطٍ مرة واحدة
        if (skipNextShow) {
            skipNextShow = false;
            return;
        }
        // إظهار الإعلان التالي أو تجهيز جديد
        if (AdManager.canShowAds()) showNextAd();
    }


    // Internal Methods

    @Override
    public final void onAdLoaded(AppOpenAd ad) {
        EventLog.log("AppOpenAdManager", "AdTime," + "\n" + " appOpen loaded " + System.currentTimeMillis());

        EventLog.logError("AppOpenAdManager", "onAdLoaded:" + ad);
        // Clearing isLoading before loadAd lets the call below request another ad until the queue
        // is full; a success also ends the failure streak.
        isLoading = false;
        failureCount = 0;
        ResultCallback resultCallback = new ResultCallback(1, ad);

        ad.setOnPaidEventListener(resultCallback);

        loadedAds.add(ad);
        loadAd();
        // While this premium, splash_inter and interstitial-loading condition holds, the pending
        // callbacks stay parked.
        if (PremiumChecker.isPremium() && RemoteConfigReader.getBoolean("splash_inter") && InterstitialAdManager.isLoading)
            return;
        if (pendingOnShow != null && pendingOnDismiss != null && pendingOnFail != null) {
            // The pending fields are cleared before showOrQueue, so no stale callbacks remain once
            // they have been handed over.
            Function0 pendingOnShowTemp = pendingOnShow;
            Function0 pendingOnDismissTemp = pendingOnDismiss;
            Function0 pendingOnFailTemp = pendingOnFail;
            pendingOnShow = null;
            pendingOnDismiss = null;
            pendingOnFail = null;
            showOrQueue(pendingOnShowTemp, pendingOnDismissTemp, pendingOnFailTemp);
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        EventLog.logError("AppOpenAdManager", "adError:" + error);
        isLoading = false;
        // Example: failures one to four each retry at once; the fifth stops retrying, calls the
        // pending failure callback and drops all pending callbacks. The count resets on a success,
        // when showOrQueue parks callbacks, and after showNextAd.
        failureCount++;
        if (failureCount >= 5) {
            if (PremiumChecker.isPremium() && RemoteConfigReader.getBoolean("splash_inter") && InterstitialAdManager.isLoading)
                return;
            if (pendingOnFail != null) {
                pendingOnFail.invoke();
            }
            pendingOnFail = null;
            pendingOnShow = null;
            pendingOnDismiss = null;
        } else {
            loadAd();
        }
    }

    public final void loadAd() {
        if (!AdManager.canShowAds() || isLoading) return;

        // An open_cache below 1, such as 0, is raised to 1. With a value of 3 and two ads already
        // queued, one more is requested.
        long max = RemoteConfigReader.getLong("open_cache");
        if (max < 1) max = 1;
        if (loadedAds.size() >= max) return;

        Context context = AuthApplication.instance;
        if (context == null) return;

        String adUnitId = context.getString(R.string.admob_app_open);
        AppOpenAd.load(context, adUnitId, adRequest, this);
        // Set after the request, so no second load starts until one of the callbacks clears it.
        isLoading = true;
    }

    public final void showOrQueue(Function0 onAdClosed, Function0 onAdInitFinish, Function0 onAdFailedToLoad) {
        // With ads disabled, the close and init callbacks run at once and the failure callback is
        // never called.
        if (!AdManager.canShowAds()) {
            onAdClosed.invoke();
            onAdInitFinish.invoke();
            return;
        }
        if (!loadedAds.isEmpty()) {
            if (loadedAds.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            AppOpenAd ad = (AppOpenAd) loadedAds.get(0);
            // The callbacks go on the ad at index 0, which is the same ad that showNextAd removes
            // and shows.
            ad.setFullScreenContentCallback(new FullScreenCallbacks(onAdClosed, onAdFailedToLoad, onAdInitFinish));
            showNextAd();
        } else {
            pendingOnShow = onAdClosed;
            pendingOnDismiss = onAdInitFinish;
            pendingOnFail = onAdFailedToLoad;
            // The streak is reset so the queued request gets the full five attempts.
            failureCount = 0;
            loadAd();
        }
    }

    public final void showNextAd() {
        if (isShowing) {
            EventLog.logError("AppOpenAdManager", "isShowing = " + isShowing);
            return;
        }


        Activity activity = AuthApplication.currentActivity;
        // With no current activity, the queue is left untouched.
        if (activity == null) return;


        // The ad leaves the queue before it is shown, so each ad is shown at most once.
        AppOpenAd ad = (AppOpenAd) (loadedAds.isEmpty() ? null : loadedAds.remove(0));
        if (AdManager.canShowAds() && ad != null) {
            isShowing = true;

            FullScreenContentCallback currentCallback = ad.getFullScreenContentCallback();
            // Wraps whatever callback showOrQueue set, so the caller's callbacks still fire
            // through the adapter.
            ad.setFullScreenContentCallback(new AdListenerAdapter(currentCallback, ad));

            try {
                ad.show(activity);
            } catch (Exception e) {
                e.printStackTrace();
                // Through the adapter, which hands the failure on and clears isShowing.
                ad.getFullScreenContentCallback().onAdFailedToShowFullScreenContent(new com.google.android.gms.ads.AdError(0, "", ""));
            }
        }

        // Runs whether or not an ad was shown, refilling the queue after each use.
        failureCount = 0;
        loadAd();
    }

    public static final AppOpenAdManager instance = new AppOpenAdManager();

    /**
     * One shared request, built once and used for every load.
     */
    public static final AdRequest adRequest;

    /**
     * FIFO of loaded ads: onAdLoaded appends to the end and showNextAd takes from index 0.
     */
    public static final ArrayList loadedAds;

    /**
     * Callbacks parked by showOrQueue while the queue is empty; all three are set and cleared
     * together.
     */
    public static Function0 pendingOnShow;
    public static Function0 pendingOnDismiss;
    public static Function0 pendingOnFail;
    /**
     * True from a load request until onAdLoaded or onAdFailedToLoad runs.
     */
    public static boolean isLoading;

    // تخطي إظهار الإعلان مرة واحدة
    public static boolean skipNextShow;
    // هل يتم عرض إعلان حالياً (تجاهل الأمر الجديد)؟
    public static boolean isShowing;
    // كم مرة فشلت محاولة التحميل؟
    public static int failureCount;

    static {
        AdRequest.Builder settings = new AdRequest.Builder();
        adRequest = settings.build();
        loadedAds = new ArrayList();
    }
}
