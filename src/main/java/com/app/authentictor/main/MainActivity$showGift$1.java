package com.app.authentictor.main;

import androidx.lifecycle.d_2;
import androidx.lifecycle.t_2;

/**
 * Stops the gift countdown of the given activity when its lifecycle callback fires.
 */
public final class MainActivity$showGift$1 implements d_2 {
   /**
    * Set once in the constructor; the callback reaches countdownTimer through it.
    */
   public final MainActivity activity;

   public MainActivity$showGift$1(MainActivity activity) {
      this.activity = activity;
   }

   @Override
   public final void b(t_2 owner) {
      activity.countdownTimer.cancel();
   }
}
