package ads;

import com.app.authentictor.ad.AppOpenAdManager;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.appopen.AppOpenAd;

/**
 * Adapter for handling AdMob lifecycle events.
 * Providing different behavior based on the specific ad type/event.
 */
public final class AdListenerAdapter extends FullScreenContentCallback {
  /**
   * Mode 0 wraps an app-open callback and its ad.
   */
  public final int mode;
  public final Object target;
  public final Object payload;

  public AdListenerAdapter(FullScreenContentCallback fullAppCallback, AppOpenAd holder) {
    this.mode = 0;
    this.target = fullAppCallback;
    this.payload = holder;
    }

  @Override
  public final void onAdDismissedFullScreenContent() {
    switch (this.mode) {
      case 0:
        FullScreenContentCallback fullAppCallback = (FullScreenContentCallback)this.target;
        if (fullAppCallback != null) {
          fullAppCallback.onAdDismissedFullScreenContent();
          }
        // After dismissal the app-open ad is no longer showing, and the holder's references are
        // released.
        AppOpenAdManager.instance.getClass();
        AppOpenAdManager.isShowing = false;
        AppOpenAd holder = (AppOpenAd)this.payload;
        holder.setFullScreenContentCallback(null);
        return;
      default:
        // Mode 1 (the SDK's own mediation adapter) has nothing to do here.
        return;
      }
    }

  @Override
  public final void onAdFailedToShowFullScreenContent(AdError adError) {
    switch (this.mode) {
      case 0:
        FullScreenContentCallback fullAppCallback = (FullScreenContentCallback)this.target;
        if (fullAppCallback != null) {
          fullAppCallback.onAdFailedToShowFullScreenContent(adError);
          }
        AppOpenAdManager.instance.getClass();
        // A failed show clears the showing flag and the holder just as a dismissal does. Otherwise
        // the isShowing checks in the interstitial code would keep returning early.
        AppOpenAdManager.isShowing = false;
        ((AppOpenAd)this.payload).setFullScreenContentCallback(null);
        // fall through

      default:
        // Mode 1 ignores show failures.
        return;
      }
    }

  @Override
  public final void onAdShowedFullScreenContent() {
    switch (this.mode) {
      case 0:
        FullScreenContentCallback fullAppCallback = (FullScreenContentCallback)this.target;
        if (fullAppCallback != null) {
          fullAppCallback.onAdShowedFullScreenContent();
          }
        // The showing flag is left unchanged here; only a dismissal or a failure clears it.
        return;
      default:
        // Mode 1 (the SDK's own mediation adapter) has nothing to do here.
        return;
      }
    }
}
