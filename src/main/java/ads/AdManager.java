/*
 * Static coordinator for consent and ad start-up. initConsent resets state, stores the splash
 * callback and asks UMP for a consent update; showUmpConsentForm shows the form when needed;
 * requestAdmobAd launches the AdMob start-up coroutine at most once until admobLoading is cleared.
 * The premium state from BillingManager, read through canShowAds, decides whether these flows go
 * on. admobLoading, consentCallback, consentInformation and consentReady are static fields shared
 * across these calls.
 */
package ads;

import android.app.Activity;

import com.app.authentictor.application.AuthApplication;
import app.defaults.DefaultCallbacks;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import app.billing.BillingManager;
import app.splash.SplashTask;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import app.backup2.EventLog;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry point for all ad flows. Coordinates the UMP consent form, AdMob
 * initialization, and the per-format ad managers.
 */
public abstract class AdManager {
  /**
   * Set by the first requestAdmobAd call and cleared in this class only by initConsent when ads
   * are allowed; while set, further start requests return early.
   */
  public static final AtomicBoolean admobLoading = new AtomicBoolean(false);
  public static Function0 consentCallback;
  public static ConsentInformation consentInformation;
  public static boolean consentReady;

  /**
   * Returns whether ads may be shown. When they may not and AdMob
   * initialization has not started yet, starts it.
   */
  public static boolean canShowAds() {
    // Requires purchaseState to hold a non-null Boolean; a null value fails on unboxing.
    boolean isPremium = ((Boolean)BillingManager.purchaseState.getValue()).booleanValue();
    boolean showAds = !isPremium;
    if (!showAds && !admobLoading.get()) {
      requestAdmobAd(DefaultCallbacks.EMPTY);
      }
    return showAds;
  }

  public static void requestAdmobAd(Function0 callback) {
    // Logged before the guard, so repeated calls each leave a log line even when they do nothing.
    EventLog.log("AdManager", "AdTime,\n admob start " + System.currentTimeMillis());
    // getAndSet lets one caller through and returns early for the rest; with no application
    // instance the callback runs at once and the flag stays set.
    if (admobLoading.getAndSet(true)) return;
    AuthApplication appContext = AuthApplication.instance;
    if (appContext == null) {
      callback.invoke();
      return;
      }
    BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdStartTask(appContext, callback, null));
    }

  /**
   * Shows the UMP consent form. Calls {@code callback} immediately when
   * consent information is not ready.
   */
  public static void showUmpConsentForm(Activity activity, Function0 callback) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if (!consentReady) {
      callback.invoke();
      return;
      }
    EventLog.log("AdManager", "AdTime,\n ump2 start " + System.currentTimeMillis());
    UmpReadyCallback umpCallback = new UmpReadyCallback(callback);
    // When consent already allows ads, the wrapper's dismissal handler runs directly with no
    // error, taking the same completion path as a dismissed form.
    if (UserMessagingPlatform.getConsentInformation(activity).canRequestAds()) {
      umpCallback.onConsentFormDismissed(null);
      return;
      }
    UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, umpCallback);
    }

  public static void initConsent(Activity activity, SplashTask doOnResult) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    EventLog.log("AdManager", "AdTime,\n ump1 start " + System.currentTimeMillis());
    // Cleared at every start; showUmpConsentForm skips the form and runs its callback until this
    // becomes true again.
    consentReady = false;
    consentCallback = doOnResult;
    boolean canShowAds = canShowAds();
    // Premium users get the callback at once and it is cleared, so no consent request is made.
    if (!canShowAds) {
      Function0 task = consentCallback;
      if (task != null) {
        task.invoke();
        }
      consentCallback = null;
      return;
      }
    // Clears the start guard so the next requestAdmobAd can launch AdMob start-up again.
    admobLoading.set(false);
    ConsentRequestParameters requestParameters = new ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false).build();
    consentInformation = UserMessagingPlatform.getConsentInformation(activity);
    ConsentInformation consentInfo = getConsentInformation();
    if (consentInfo != null) {
      // MultiTypeAdapter modes 0 and 1 serve as the update's success and failure listeners.
      MultiTypeAdapter onSuccess = new MultiTypeAdapter(0);
      MultiTypeAdapter onFailure = new MultiTypeAdapter(1);
      consentInfo.requestConsentInfoUpdate(activity, requestParameters, onSuccess, onFailure);
      }
    // Checked right after the request, so consent already stored on the device lets the callback
    // run without waiting for the update; the field is then cleared.
    ConsentInformation currentInfo = getConsentInformation();
    if (currentInfo != null) {
      if (currentInfo.canRequestAds()) {
        Function0 task = consentCallback;
        if (task != null) {
          task.invoke();
          }
        consentCallback = null;
        }
      }
    }

  public static ConsentInformation getConsentInformation() {
    ConsentInformation info = consentInformation;
    // canRequestAds is logged as null when no consent information has been fetched yet.
    EventLog.log("AdManager", "consentInformation = " + info + ", canRequestAds = " + (info != null ? Boolean.valueOf(info.canRequestAds()) : null));
    return consentInformation;
  }
}
