package ads;

import callbacks.FullScreenContentCallback;

import errors.AdError;

import functions.Callback;

import interstitial.InterstitialAd;

public final class InterstitialShowCallback extends FullScreenContentCallback {
  public final Callback onShown;

  public final Callback onFailedToShow;

  public final InterstitialAd ad;

  public final Callback onDismissedCallback;

  public InterstitialShowCallback(Callback onShown, Callback onFailedToShow, InterstitialAd ad, Callback onDismissedCallback) {
    this.onShown = onShown;
    this.onFailedToShow = onFailedToShow;
    this.ad = ad;
    this.onDismissedCallback = onDismissedCallback;
    }

  @Override
  public final void onAdDismissedFullScreenContent() {
    onDismissedCallback.invoke();
    // The caller's callback runs first; the ad then drops this callback so it makes no further
    // calls here.
    ad.setFullScreenContentCallback(null);
    }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    onFailedToShow.invoke();
    ad.setFullScreenContentCallback(null);
    }

  @Override
  public final void onAdShowedFullScreenContent() {
    // Showing does not detach the callback; only a dismissal or a failure does.
    onShown.invoke();
    }
}
