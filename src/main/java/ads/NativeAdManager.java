package ads;

import android.content.Context;

import androidx.lifecycle.Lifecycle;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.ad.NativeAdCallbackObserver;
import com.app.authentictor.application.AuthApplication;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

import app.ads.callback.AdCallbackHandler;
import app.ads.callback.AdViewCallback;

import app.backup2.EventLog;

import java.util.ArrayList;

/**
 * Loads and caches a native ad and hands it to requesters, keeping pending
 * requesters until an ad is loaded.
 */
public final class NativeAdManager {
  public static AdLoader adLoader;
  public static final AdRequest adRequest;
  public static int failCount;
  public static final NativeAdManager INSTANCE = new NativeAdManager();
  /**
   * Requesters queued by fetchNativeAd while no ad is cached.
   */
  public static final ArrayList pendingCallbacks = new ArrayList();
  public static NativeAd nativeAd;


  /**
   * Hands the cached native ad to the callback, or keeps the callback until
   * an ad is loaded, then starts loading a native ad.
   *
   * @param lifecycle Receives an observer tied to the callback.
   */
  public final void fetchNativeAd(Lifecycle lifecycle, AdViewCallback callback) {
    if ( !AdManager.canShowAds() ) {
      return;
      }
    NativeAd ad = nativeAd;
    EventLog.log("NativeAdManager", "nativeAd = " + ad);
    if (ad != null) {
      // A cached ad is handed out at once, but a new load still starts below.
      callback.invoke(ad);
      }
    else {
      pendingCallbacks.add(callback);
      // Registers an observer for this callback on the given lifecycle.
      lifecycle.addObserver(new NativeAdCallbackObserver(callback));
      }
    // Resets the failure count so each fetch gets all five retries.
    failCount = 0;
    loadNativeAd();
    }

  /**
   * Triggers native ad loading in the background if not already loading.
   */
  public final void loadNativeAd() {
    boolean loading = false;
    AdLoader currentLoader = adLoader;
    if (currentLoader != null) {
      loading = currentLoader.isLoading();
      }
    if (loading) {
      EventLog.log("NativeAdManager", "AdTime 11111");
      }
    else if ( !AdManager.canShowAds() ) {
      EventLog.log("NativeAdManager", "AdTime 222222");
      }
    else {
      Context context = AuthApplication.instance;
      if (context != null) {
        // The loader is built once with its listeners and options, then reused for every later
        // load.
        if (adLoader == null) {
          EventLog.log("NativeAdManager", "AdTime 333333");
          AdLoader.Builder builder = new AdLoader.Builder(context, context.getString(R.string.admob_detail_native));
          AdCallbackHandler nativeCallback = new AdCallbackHandler(this, 2, context);
          builder.forNativeAd(nativeCallback);
          NativeAdListener listener = new NativeAdListener();
          builder.withAdListener(listener);
          builder.withNativeAdOptions(new NativeAdOptions.Builder().build());
          adLoader = builder.build();
          }
        AdLoader loader = adLoader;
        if (loader != null) {
          // With no application instance, nothing above runs and no load starts.
          loader.loadAd(adRequest);
          }
        EventLog.log("NativeAdManager", "adLoader = " + adLoader);
        }
      }
    }

  static {
    AdRequest.Builder builder = new AdRequest.Builder();

    adRequest = builder.build();
  }
}
