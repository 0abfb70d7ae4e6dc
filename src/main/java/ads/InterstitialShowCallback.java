/*
 * Relays an interstitial's full-screen events to three functions and, after dismissal or a failed
 * show, detaches itself from the ad. A successful show leaves it attached until one of those two
 * follows.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

import kotlin.jvm.functions.Function0;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class InterstitialShowCallback extends FullScreenContentCallback {
  public final Function0 onShown;

  public final Function0 onFailedToShow;

  public final InterstitialAd ad;

  public final Function0 onDismissedCallback;

  public InterstitialShowCallback(Function0 onShown, Function0 onFailedToShow, InterstitialAd ad, Function0 onDismissedCallback) {
    this.onShown = onShown;
    this.onFailedToShow = onFailedToShow;
    this.ad = ad;
    this.onDismissedCallback = onDismissedCallback;
    }

  @Override
  public final void onAdDismissedFullScreenContent() {
    // The caller's function runs before the callback is detached from the ad.
    onDismissedCallback.invoke();
    ad.setFullScreenContentCallback(null);
    }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    onFailedToShow.invoke();
    ad.setFullScreenContentCallback(null);
    }

  @Override
  public final void onAdShowedFullScreenContent() {
    onShown.invoke();
    }
}
