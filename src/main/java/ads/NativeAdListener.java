package ads;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import app.backup2.EventLog;

/**
 * Reloads the native ad after a failure, up to five retries.
 */
public final class NativeAdListener extends AdListener {
  public NativeAdListener() {
    }

  @Override
  public final void onAdFailedToLoad(LoadAdError error) {
    // Uses post-increment, so reloads happen while the old count is 0 to 4: at most five before
    // fetchNativeAd resets it. Every failure is logged.
    int retries = NativeAdManager.failCount;
    NativeAdManager.failCount = retries + 1;
    if (retries < 5) {
      NativeAdManager.INSTANCE.loadNativeAd();
      }
    EventLog.logError("NativeAdManager", "adError:" + error);
    }
}
