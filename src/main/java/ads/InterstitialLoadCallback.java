/*
 * Receives the result of each interstitial load. A failure clears the loading flag and reloads
 * until retries run out, then hands any parked splash callbacks to the app-open manager or runs
 * the failure function. A success caches the ad, attaches a paid-event handler and, when all three
 * splash callbacks are parked, replays them through showInterstitialOrSkip.
 */
package ads;

import android.content.Context;

import com.app.authentictor.ad.AppOpenAdManager;
import com.app.authentictor.application.AuthApplication;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import app.ads.callback.AdCallbackHandler;
import app.config.RemoteConfigReader;

import kotlin.jvm.functions.Function0;

import app.backup2.EventLog;
import app.backup2.PremiumChecker;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
  public final Context context;

  public InterstitialLoadCallback(AuthApplication context) {
    this.context = context;
    }

  @Override
  public final void onAdFailedToLoad(LoadAdError adError) {
    InterstitialAdManager.isLoading = false;
    EventLog.logError("InterstitialAdManager", "adError:" + adError);
    // Post-increment: a failure with retries 0 to 4 reloads, so from a reset count there are six
    // attempts in all and the sixth failure, with retries 5, falls through.
    int retries = InterstitialAdManager.retryCount;
    InterstitialAdManager.retryCount = retries + 1;
    if (retries < 5) {
      InterstitialAdManager.loadInterstitial();
      return;
      }
    if ( !PremiumChecker.isPublished() ) {
      return;
      }
    // With splash_inter off the parked callbacks are left in place.
    if ( !RemoteConfigReader.getBoolean("splash_inter") ) {
      return;
      }
    AppOpenAdManager.instance.getClass();
    if (AppOpenAdManager.isShowing) {
      return;
      }
    // All three parked functions must be present; if any is missing nothing is handed off and the
    // rest stay parked.
    Function0 pendingOnShow = AppOpenAdManager.pendingOnShow;
    if (pendingOnShow == null) {
      return;
      }
    Function0 pendingOnDismiss = AppOpenAdManager.pendingOnDismiss;
    if (pendingOnDismiss == null) {
      return;
      }
    Function0 pendingOnFail = AppOpenAdManager.pendingOnFail;
    if (pendingOnFail == null) {
      return;
      }
    // Cleared before hand-off so the callbacks are used only once.
    AppOpenAdManager.pendingOnShow = null;
    AppOpenAdManager.pendingOnDismiss = null;
    AppOpenAdManager.pendingOnFail = null;
    // Falls back to an already loaded app-open ad; with none, the splash flow gets its failure
    // function.
    boolean hasLoaded = !AppOpenAdManager.loadedAds.isEmpty();
    if (hasLoaded) {
      AppOpenAdManager.instance.showOrQueue(pendingOnShow, pendingOnDismiss, pendingOnFail);
      }
    else {
      pendingOnFail.invoke();
      }
    }

  @Override
  public final void onAdLoaded(InterstitialAd ad) {
    InterstitialAd interstitialAd = ad;
    EventLog.log("InterstitialAdManager", "AdTime,\n interstitial loaded " + System.currentTimeMillis());
    InterstitialAdManager.isLoading = false;
    AdCallbackHandler handler = new AdCallbackHandler(context, 1, interstitialAd);
    interstitialAd.setOnPaidEventListener(handler);
    // Cached before the replay below, so showInterstitialOrSkip finds a non-null ad and takes its
    // show path.
    InterstitialAdManager.interstitialAd = interstitialAd;
    if ( PremiumChecker.isPublished() ) {
      if ( RemoteConfigReader.getBoolean("splash_inter") ) {
        AppOpenAdManager.instance.getClass();
        Function0 pendingOnShow = AppOpenAdManager.pendingOnShow;
        if (pendingOnShow == null) {
          return;
          }
        Function0 pendingOnDismiss = AppOpenAdManager.pendingOnDismiss;
        if (pendingOnDismiss == null) {
          return;
          }
        Function0 pendingOnFail = AppOpenAdManager.pendingOnFail;
        if (pendingOnFail == null) {
          return;
          }
        AppOpenAdManager.pendingOnShow = null;
        AppOpenAdManager.pendingOnDismiss = null;
        AppOpenAdManager.pendingOnFail = null;
        // Off the splash screen this replay runs onShown and onDismissed at once instead of
        // showing the ad.
        InterstitialAdManager.showInterstitialOrSkip(pendingOnShow, pendingOnDismiss, pendingOnFail);
        return;
        }
      }
    }
}
