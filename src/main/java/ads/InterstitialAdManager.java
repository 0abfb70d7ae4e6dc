/*
 * Keeps one interstitial in static state shared with InterstitialLoadCallback: loadInterstitial
 * sets isLoading and starts a load whose callback caches the ad, clears isLoading and retries on
 * failure. showInterstitialOrSkip serves the splash screen, either scheduling the cached ad or
 * parking its callbacks in AppOpenAdManager until a load finishes. showInterstitial consumes the
 * cached ad and immediately starts loading the next.
 */
package ads;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.ad.AppOpenAdManager;
import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.splash.SplashActivity;
import com.app.authentictor.subscribe.SubscribeActivity;

import com.google.android.gms.ads.AdRequest;

import app.config.RemoteConfigReader;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.prefs.PrefsHelper;

import app.backup2.EventLog;
import app.backup2.PremiumChecker;

/**
 * Loads, caches, and shows AdMob interstitial ads.
 */
public abstract class InterstitialAdManager {
  /**
   * Built once in the static block and reused for every load.
   */
  public static final AdRequest adRequest;
  public static boolean isLoading;
  public static InterstitialAd interstitialAd;
  public static int retryCount;

  /**
   * Starts loading an interstitial unless one is already loading or ads may
   * not be shown.
   */
  public static void loadInterstitial() {
    // isLoading is cleared by InterstitialLoadCallback on both load outcomes, so only one load is
    // in flight at a time.
    if (isLoading) {
      return;
      }
    if ( !AdManager.canShowAds() ) {
      return;
      }
    AuthApplication authApplication = AuthApplication.instance;
    if (authApplication == null) {
      return;
      }
    isLoading = true;
    EventLog.log("InterstitialAdManager", "AdTime,\n interstitial loading start " + System.currentTimeMillis());
    InterstitialAd.load(authApplication, authApplication.getString(R.string.admob_main_interstitial), adRequest, new InterstitialLoadCallback(authApplication));
    }

  /**
   * On the splash screen, attaches the show callbacks to the cached
   * interstitial and schedules showing it; without a cached ad, keeps the
   * callbacks and loads one. Otherwise runs onShown and onDismissed at once.
   */
  public static void showInterstitialOrSkip(Function0 onShown, Function0 onDismissed, Function0 onFailed) {
    // When ads are not allowed or the current activity is not the splash screen, control falls to
    // the end, running onShown then onDismissed and never onFailed.
    if (AdManager.canShowAds()) {
      if (AppOpenAdManager.isShowing) {
        // While an app-open ad is showing, returns without running any of the three functions.
        return;
        }
      Activity currentActivity = AuthApplication.currentActivity;
      if (currentActivity instanceof SplashActivity) {
        SplashActivity splash = (SplashActivity)currentActivity;

        if (interstitialAd != null) {
          InterstitialAd ad = interstitialAd;
          ad.setFullScreenContentCallback(new InterstitialShowCallback(onShown, onFailed, ad, onDismissed));
          // postAtTime takes an uptime-clock time, so the show waits until minDisplayUntil; if
          // that time has passed it runs as soon as the main looper is free.
          new Handler(Looper.getMainLooper()).postAtTime((Runnable)new SplashDelayTask(splash, 0), SplashActivity.minDisplayUntil);
          }
        else {
          // Parked callbacks are picked up by InterstitialLoadCallback when the load succeeds or
          // its retries run out.
          AppOpenAdManager.pendingOnShow = onShown;
          AppOpenAdManager.pendingOnDismiss = onDismissed;
          AppOpenAdManager.pendingOnFail = onFailed;
          // Reset so this load gets the full retry budget in InterstitialLoadCallback.
          retryCount = 0;
          loadInterstitial();
          }
        return;
        }
      }
    onShown.invoke();
    onDismissed.invoke();
    }

  /**
   * Shows the cached interstitial when allowed, optionally opening the
   * subscription screen first, then resets the retry count and starts
   * loading the next interstitial.
   */
  public static void showInterstitial(Activity activity, boolean showSubscribePrompt) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    if ( !AdManager.canShowAds() ) {
      return;
      }
    // On an unpublished build the call only logs; no ad is shown and no reload starts.
    if ( !PremiumChecker.isPublished() ) {
      EventLog.log("InterstitialAdManager", "isPublishedVersion = " + PremiumChecker.isPublished());
      }
    else {
      boolean rateNonZero = PrefsHelper.getRateAppCount() > 0;
      // With a zero rate count and the remote flag off, only the splash screen may show the ad;
      // for example rate count 0, flag false, a non-splash activity returns here.
      if ( !rateNonZero && !RemoteConfigReader.getBoolean("enable_inter_before_rate") ) {
        boolean isSplash = activity instanceof SplashActivity;
        if (!isSplash) {
          return;
          }
        }
      if (showSubscribePrompt && !PremiumChecker.isPremium()) {
        boolean isBillingEnabled = RemoteConfigReader.getBoolean("billing_after_inter");
        // The subscribe screen is started before show is called, and never from the splash screen.
        if (isBillingEnabled && !(activity instanceof SplashActivity)) {
          Intent intent = new Intent(activity, SubscribeActivity.class);
          activity.startActivity(intent);
          }
        }

      InterstitialAd ad = InterstitialAdManager.interstitialAd;
      if (ad != null) {
        ad.show(activity);
        }
      // The cache is cleared whether or not an ad was shown, then a new load starts with retries
      // reset.
      interstitialAd = null;
      retryCount = 0;
      loadInterstitial();
      }
    }

  static {
    AdRequest.Builder builder = new AdRequest.Builder();

    adRequest = builder.build();
  }
}
