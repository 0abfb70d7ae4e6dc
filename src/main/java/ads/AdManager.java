package ads;

import android.app.Activity;

import androidx.appcompat.widget.c4_2;

import com.app.authentictor.application.AuthApplication;

import app.billing.BillingManager;

import consent.ConsentRequestParameters;

import core.BuildersKt;
import core.Checks;

import functions.Callback;

import handlers.ResultHandler;

import runnables.DispatchRunnable;

import runtime.Dispatchers;

import app.splash.SplashTask;

import tasks.ConsentTask;

import ump.ConsentFormImpl;
import ump.ConsentInformation;
import ump.FormLoadProvider;
import ump.FormLoadTask;
import ump.FormLoader;
import ump.FormSpec;
import ump.ThreadChecks;
import ump.UmpComponent;
import ump.UmpError;

import app.backup2.EventLog;

import work.RequestExecutor;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Entry point for all ad flows. Coordinates the UMP consent form, AdMob
 * initialization, and the per-format ad managers.
 */
public abstract class AdManager {
  /**
   * Set when AdMob initialization is requested, so requestAdmobAd proceeds at most once until
   * initConsent clears it.
   */
  public static final AtomicBoolean admobLoading = new AtomicBoolean(false);
  public static ConsentTask consentCallback;
  public static ConsentInformation consentInformation;
  public static boolean consentReady;

  /**
   * Returns whether ads may be shown. When they may not and AdMob
   * initialization has not started yet, starts it.
   */
  public static boolean canShowAds() {
    boolean isPremium = ((Boolean)BillingManager.premiumState.getValue()).booleanValue();
    boolean showAds = !isPremium;
    if (!showAds && !admobLoading.get()) {
      requestAdmobAd(AdInitCallback.INSTANCE);
      }
    return showAds;
  }

  public static void requestAdmobAd(Callback callback) {
    EventLog.log("AdManager", "AdTime,\n admob start " + System.currentTimeMillis());
    // getAndSet makes the check and the mark one atomic step, so only the first concurrent caller
    // proceeds. The log line above runs on every call, even skipped ones.
    if (admobLoading.getAndSet(true)) return;
    AuthApplication appContext = AuthApplication.instance;
    // With no application instance the callback still runs, so callers are not left waiting. The
    // flag stays set.
    if (appContext == null) {
      callback.invoke();
      return;
      }
    BuildersKt.launch(Dispatchers.defaultScope, null, 0, new AdStartTask(appContext, callback, null), 3);
    }

  /**
   * Shows the UMP consent form. Calls {@code callback} immediately when
   * consent information is not ready.
   */
  public static void showUmpConsentForm(Activity activity, Callback callback) {
    Checks.checkNotNullParameter(activity, "activity");
    if (!consentReady) {
      callback.invoke();
      return;
      }
    EventLog.log("AdManager", "AdTime,\n ump2 start " + System.currentTimeMillis());
    UmpReadyCallback umpCallback = new UmpReadyCallback(callback);
    // When ads can already be requested, no form is loaded and the ready callback runs at once
    // with a null error.
    if (((ConsentInformation) UmpComponent.get(activity).consentInformationProvider.get()).canRequestAds()) {
      umpCallback.onConsentInfoUpdated(null);
      return;
      }
    FormLoader formHolder = (FormLoader) UmpComponent.get(activity).formLoaderProvider.get();
    ThreadChecks.ensureMainThread();
    ConsentFormImpl dismissCb = new ConsentFormImpl(activity, umpCallback);
    ResultHandler callbackCb = new ResultHandler(27, umpCallback);
    ThreadChecks.ensureMainThread();
    FormSpec form = (FormSpec) formHolder.formRef.get();
    // No form has been built, so form error code 3 is reported through the result handler and
    // nothing is loaded.
    if (form == null) {
      callbackCb.accept(new UmpError(3, "No available form can be built.").toFormError());
      return;
      }
    ConsentFormImpl formBuilder = (ConsentFormImpl) formHolder.formProvider.get();
    formBuilder.spec = form;
    c4_2 formRequest = new c4_2((UmpComponent) formBuilder.component, form);
    ((FormLoadTask) ((FormLoadProvider) formRequest.w).get()).load(dismissCb, callbackCb);
    }

  public static void initConsent(Activity activity, SplashTask doOnResult) {
    Checks.checkNotNullParameter(activity, "activity");
    EventLog.log("AdManager", "AdTime,\n ump1 start " + System.currentTimeMillis());
    // Cleared at every start; while it is false, showUmpConsentForm only runs its callback.
    consentReady = false;
    consentCallback = new ConsentTask(doOnResult, 1);
    boolean canShowAds = canShowAds();
    // When ads may not be shown, the consent request is skipped. The result task runs once and is
    // then dropped.
    if (!canShowAds) {
      ConsentTask task = consentCallback;
      if (task != null) {
        task.invoke();
        }
      consentCallback = null;
      return;
      }
    // Clears the flag so a later requestAdmobAd can start initialization again.
    admobLoading.set(false);
    ConsentRequestParameters builder = new ConsentRequestParameters();
    builder.underAgeOfConsent = false;
    ConsentRequestParameters requestParameters = new ConsentRequestParameters(builder);
    consentInformation = (ConsentInformation) UmpComponent.get(activity).consentInformationProvider.get();
    ConsentInformation consentInfo = getConsentInformation();
    if (consentInfo != null) {
      MultiTypeAdapter onSuccess = new MultiTypeAdapter(0);
      MultiTypeAdapter onFailure = new MultiTypeAdapter(1);
      // The request is marked as started under the info's lock before it is handed to the
      // executor.
      synchronized (consentInfo.lock) {
        consentInfo.requestStarted = true;
        }
      RequestExecutor requestExecutor = consentInfo.requestExecutor;
      ((Executor) requestExecutor.executor).execute(new DispatchRunnable(requestExecutor, activity, requestParameters, onSuccess, onFailure, 3));
      }
    ConsentInformation currentInfo = getConsentInformation();
    if (currentInfo != null) {
      // If stored consent already allows ads, the result task runs now without waiting for the
      // update. Nulling it keeps it from running twice from here.
      if (currentInfo.canRequestAds()) {
        ConsentTask task = consentCallback;
        if (task != null) {
          task.invoke();
          }
        consentCallback = null;
        }
      }
    }

  public static ConsentInformation getConsentInformation() {
    ConsentInformation info = consentInformation;
    EventLog.log("AdManager", "consentInformation = " + info + ", canRequestAds = " + (info != null ? Boolean.valueOf(info.canRequestAds()) : null));
    // Returns the field, which is read again after logging.
    return consentInformation;
  }
}
