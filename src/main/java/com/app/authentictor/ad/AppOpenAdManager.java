package com.app.authentictor.ad;

import adlog.RemoteCallLog;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;

import androidx.lifecycle.d_2;
import androidx.lifecycle.t_2;

import authenticator.app.otp.mfa.authentication.R;

import openad.OpenAdLoadCallback;

import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.splash.SplashActivity;
import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.mb_2;
import com.google.android.gms.internal.ads.nb_2;
import com.google.android.gms.internal.ads.rl;
import com.google.android.gms.internal.ads.ve;
import com.google.android.gms.internal.ads.yf;
import com.google.android.gms.internal.ads.ze;
import com.google.android.gms.internal.measurement.n3_2;

import app.config.ResultCallback;
import app.config.RemoteConfigReader;

import tasks.LoadTask;

import java.util.ArrayList;
import java.util.NoSuchElementException;

import referrer.ReferrerClient;

import work.runtime.RequestSettings;

import adrequest.AdRequestData;
import adrequest.LoadError;

import ads.AdManager;
import ads.AdListenerAdapter;
import ads.FullScreenCallbacks;
import ads.InterstitialAdManager;

import app.backup2.EventLog;
import app.backup2.PremiumChecker;

import text.StringFormatter;

import core.Checks;

import adclient.AdLoaderService;
import adclient.AdSizeParcel;
import adclient.CallbackWrapper;
import adclient.ClientRegistry;
import adclient.CreateLoaderTask;
import adclient.FlagStore;
import adclient.RequestParcel;
import adclient.ServiceFactory;

import adparcel.RequestParcelFactory;

import fullscreen.ContentCallback;

import functions.Callback;

import wrap.ObjectHandle;

/**
 * Shows the head of a queue of loaded app-open ads. All state is static and shared.
 */
public final class AppOpenAdManager extends OpenAdLoadCallback implements d_2, Application.ActivityLifecycleCallbacks {

    // ——— دوال الـ Pending ———
    public static void clearPending() {
        // The three pending callbacks are always set or cleared together.
        pendingOnShow = null;
        pendingOnDismiss = null;
        pendingOnFail = null;
    }

    private AppOpenAdManager() {

    }


    // ActivityLifecycleCallbacks Methods

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Checks.checkParameter(activity, "activity");
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        Checks.checkParameter(activity, "activity");

    }

    @Override
    public final void onActivityResumed(Activity activity) {
        Checks.checkParameter(activity, "activity");
        // Any resumed activity outside the app package counts as an ad on screen. Resuming an app
        // activity sets isShowing false again, which lets showNextAd run.
        String activityName = activity.getClass().getName();
        // الأكتيفية خارج الباكج الرئيسي تعني أن الإعلان معروض حالياً
        isShowing = !StringFormatter.startsWith(activityName, "com.app.authentictor");
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        Checks.checkParameter(activity, "activity");
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        // لا داعي لتنفيذ منطق هنا
        Checks.checkParameter(activity, "activity");
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
        Checks.checkParameter(activity, "activity");
        Checks.checkParameter(bundle, "outState");
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        Checks.checkParameter(activity, "activity");
    }

    /**
     * This is the foreground callback. The splash check comes first, so skipNextShow is not used
     * up while the splash screen is current.
     */
    @Override
    public final void e(t_2 owner) {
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
    public final void onLoaded(Object object) {
        nb_2 ad = (nb_2) object;
        EventLog.logInfo("AppOpenAdManager", "AdTime," + "\n" + " appOpen loaded " + System.currentTimeMillis());

        EventLog.logError("AppOpenAdManager", "onAdLoaded:" + ad);
        isLoading = false;
        failureCount = 0;
        ResultCallback resultCallback = new ResultCallback(1, ad);

        try {
            ad.a.o2(new CallbackWrapper(resultCallback));
        } catch (RemoteException e1) {
            RemoteCallLog.warn("#007 Could not call remote method.", e1);
        }

        loadedAds.add(ad);
        // Refill the cache right away. loadAd stops once open_cache ads are queued.
        loadAd();
        // In this case the pending callbacks stay queued for a later load.
        if (PremiumChecker.isPremium() && RemoteConfigReader.getBoolean("splash_inter") && InterstitialAdManager.isLoading)
            return;
        if (pendingOnShow != null && pendingOnDismiss != null && pendingOnFail != null) {
            // Copy, then clear before the call, so anything showOrQueue stores is not wiped
            // afterwards.
            Callback pendingOnShowTemp = pendingOnShow;
            Callback pendingOnDismissTemp = pendingOnDismiss;
            Callback pendingOnFailTemp = pendingOnFail;
            pendingOnShow = null;
            pendingOnDismiss = null;
            pendingOnFail = null;
            showOrQueue(pendingOnShowTemp, pendingOnDismissTemp, pendingOnFailTemp);
        }
    }

    @Override
    public final void onLoadFailed(LoadError error) {
        EventLog.logError("AppOpenAdManager", "adError:" + error);
        isLoading = false;
        // Retries at once until 5 failures in a row. Then the pending fail callback runs once and
        // all three are dropped.
        failureCount++;
        if (failureCount >= 5) {
            // This early return keeps the pending callbacks and stops retrying.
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
        // Only one load is in flight at a time.
        if (!AdManager.canShowAds() || isLoading) return;

        long max = RemoteConfigReader.getLong("open_cache");
        // An open_cache below 1 is treated as 1, so a value of 0 still keeps one ad cached.
        if (max < 1) max = 1;
        if (loadedAds.size() >= max) return;

        Context context = AuthApplication.instance;
        if (context == null) return;

        String adUnitId = context.getString(R.string.admob_app_open);
        n3_2.k(adUnitId, "adUnitId cannot be null.");
        AdRequestData request = adRequest;
        n3_2.k(request, "AdRequest cannot be null.");
        n3_2.f("#008 Must be called on the main UI thread.");
        ze.a(context);
        if ((Boolean) yf.d.j()) {
            ve flag = ze.x9;
            if ((Boolean) FlagStore.instance.flags.get(flag)) {
                // تحميل الإعلان في خيط الخلفية
                gs.b.execute(new LoadTask(context, adUnitId, request, this, 4, 0));
                isLoading = true;
                return;
            }
        }

        // تحميل الإعلان مباشرة
        RequestParcel parcel = request.parcel;
        rl adapterFactory = new rl();
        try {
            AdSizeParcel size = AdSizeParcel.create();
            ServiceFactory factory = ClientRegistry.instance.factory;
            AdLoaderService service = (AdLoaderService) new CreateLoaderTask(factory, context, size, adUnitId, adapterFactory).execute(context, false);
            if (service != null) {
                service.setLoadListener(new mb_2(this, adUnitId));
                service.loadAd(RequestParcelFactory.create(context, parcel));
            }
        } catch (RemoteException e1) {
            RemoteCallLog.warn("#007 Could not call remote method.", e1);
        }
        isLoading = true;
    }

    /**
     * Despite the names, onAdClosed becomes pendingOnShow and onAdInitFinish becomes
     * pendingOnDismiss. With ads off, only the first two run.
     */
    public final void showOrQueue(Callback onAdClosed, Callback onAdInitFinish, Callback onAdFailedToLoad) {
        if (!AdManager.canShowAds()) {
            onAdClosed.invoke();
            onAdInitFinish.invoke();
            return;
        }
        if (!loadedAds.isEmpty()) {
            if (loadedAds.isEmpty()) {
                throw new NoSuchElementException("List is empty.");
            }
            // Callbacks go on the head ad, which showNextAd removes and shows next.
            nb_2 ad = (nb_2) loadedAds.get(0);
            ad.c = new FullScreenCallbacks(onAdClosed, onAdFailedToLoad, onAdInitFinish);
            ad.b.s = (FullScreenCallbacks) ad.c;
            showNextAd();
        } else {
            pendingOnShow = onAdClosed;
            pendingOnDismiss = onAdInitFinish;
            pendingOnFail = onAdFailedToLoad;
            // A fresh request gets a full five attempts before pendingOnFail runs.
            failureCount = 0;
            loadAd();
        }
    }

    public final void showNextAd() {
        // Only one ad shows at a time. onActivityResumed clears the flag.
        if (isShowing) {
            EventLog.logError("AppOpenAdManager", "isShowing = " + isShowing);
            return;
        }


        Activity activity = AuthApplication.currentActivity;
        if (activity == null) return;


        // The ad leaves the queue before showing, so each ad is shown at most once.
        nb_2 ad = (nb_2) (loadedAds.isEmpty() ? null : loadedAds.remove(0));
        if (AdManager.canShowAds() && ad != null) {
            isShowing = true;

            ContentCallback currentCallback = ad.c;
            ad.c = new AdListenerAdapter(currentCallback, ad);
            ad.b.s = (AdListenerAdapter) ad.c;

            try {
                try {
                    ad.a.T3(new ObjectHandle(activity), ad.b);
                } catch (RemoteException e1) {
                    RemoteCallLog.warn("#007 Could not call remote method.", e1);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (currentCallback != null) {
                    currentCallback.onShowFailed(new ReferrerClient(0, "", ""));
                }
            }
        }

        // Reached unless an ad is showing or no activity is current.
        failureCount = 0;
        loadAd();
    }

    /**
     * This is created before the static block below runs, so the constructor must not touch
     * adRequest or loadedAds, which are still null then.
     */
    public static final AppOpenAdManager instance = new AppOpenAdManager();

    public static final AdRequestData adRequest;

    /**
     * FIFO queue: loads append, and shows take index 0.
     */
    public static final ArrayList loadedAds;

    public static Callback pendingOnShow;
    public static Callback pendingOnDismiss;
    public static Callback pendingOnFail;
    public static boolean isLoading;

    // تخطي إظهار الإعلان مرة واحدة
    public static boolean skipNextShow;
    // هل يتم عرض إعلان حالياً (تجاهل الأمر الجديد)؟
    public static boolean isShowing;
    // كم مرة فشلت محاولة التحميل؟
    public static int failureCount;

    static {
        RequestSettings settings = new RequestSettings(19);
        adRequest = new AdRequestData(settings);
        loadedAds = new ArrayList();
    }
}
