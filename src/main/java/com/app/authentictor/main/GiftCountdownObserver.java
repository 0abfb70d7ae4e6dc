package com.app.authentictor.main;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * Stops the gift countdown of the given activity when its lifecycle callback fires.
 */
public final class GiftCountdownObserver implements DefaultLifecycleObserver {
   /**
    * Set once in the constructor; the callback reaches countdownTimer through it.
    */
   public final MainActivity activity;

   public GiftCountdownObserver(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void onDestroy(LifecycleOwner owner) {
      activity.countdownTimer.cancel();
   }
}
