package ads;

import com.app.authentictor.splash.SplashActivity;
import kotlin.jvm.internal.Intrinsics;


/**
 * Splash screen task: mode 0 shows the interstitial, mode 1 marks the entries
 * as ready and mode 2 marks the subscription as ready, each then letting the
 * splash screen continue.
 */
public final class SplashDelayTask implements Runnable {
  /**
   * 0 shows the interstitial; 1 and any other value set a readiness flag and then try to navigate.
   */
  public final int mode;
  public final SplashActivity activity;

  public SplashDelayTask(SplashActivity activity, int mode) {
    this.mode = mode;
    this.activity = activity;
    }

  @Override
  public final void run() {
    switch (this.mode) {
      case 0:
        InterstitialAdManager.showInterstitial(this.activity, true);
        return;
      case 1:
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        // The flag is set before navigateToMain so that call sees this part as done.
        this.activity.entriesReady = true;
        this.activity.navigateToMain();
        return;
      default:
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        this.activity.subscriptionReady = true;
        this.activity.navigateToMain();
        return;
      }
    }
}
