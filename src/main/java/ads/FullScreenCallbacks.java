/*
 * Forwards each of the three AdMob full-screen events to its own no-argument function and does
 * nothing else; the error passed on a failed show is dropped.
 */
package ads;

import com.google.android.gms.ads.FullScreenContentCallback;

import com.google.android.gms.ads.AdError;

import kotlin.jvm.functions.Function0;

/**
 * Adapter class for handling full-screen ad callbacks.
 * Provides lambda functions to handle dismissal, opening, and failure.
 */
public final class FullScreenCallbacks extends FullScreenContentCallback {
  public final Function0 onOpened;
  public final Function0 onFailed;
  public final Function0 onDismissed;

  /**
   * Arguments come in open, failure, dismiss order; none is null-checked, so a null function
   * throws when its event fires.
   */
  public FullScreenCallbacks(Function0 doOnOpen, Function0 doOnFailure, Function0 doOnDismiss) {
    this.onOpened = doOnOpen;
    this.onFailed = doOnFailure;
    this.onDismissed = doOnDismiss;
    }

  @Override
  public final void onAdDismissedFullScreenContent() {
    onDismissed.invoke();
    }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    onFailed.invoke();
    }

  @Override
  public final void onAdShowedFullScreenContent() {
    onOpened.invoke();
    }
}
