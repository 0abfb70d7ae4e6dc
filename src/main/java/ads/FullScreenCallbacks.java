package ads;

import callbacks.FullScreenContentCallback;

import errors.AdError;

import functions.Callback;

/**
 * Adapter class for handling full-screen ad callbacks.
 * Provides lambda functions to handle dismissal, opening, and failure.
 */
public final class FullScreenCallbacks extends FullScreenContentCallback {
  public final Callback onOpened;
  public final Callback onFailed;
  public final Callback onDismissed;

  /**
   * Arguments come in open, failure, dismiss order. Each callback runs on its matching event and
   * must not be null.
   */
  public FullScreenCallbacks(Callback doOnOpen, Callback doOnFailure, Callback doOnDismiss) {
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
