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
    int i2 = NativeAdManager.failCount;
    NativeAdManager.failCount = i2 + 1;
    if (i2 < 5) {
      NativeAdManager.INSTANCE.loadNativeAd();
      }
    EventLog.logError("NativeAdManager", "adError:" + error);
    }
}
