/*
 * Coroutine body that logs the start time and invokes the stored callback first, then records the
 * current activity's screen width in dp and starts interstitial and native loading. App-open
 * loading and its lifecycle hookup happen only while AdManager.canShowAds() is true. It keeps no
 * state of its own beyond the callback and writes static fields of ScreenInfo and
 * AppOpenAdManager, so each run repeats the same setup.
 */
package ads;

import android.app.Activity;
import android.app.Application;
import android.content.res.Resources;
import android.util.DisplayMetrics;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.app.authentictor.ad.AppOpenAdManager;
import com.app.authentictor.application.AuthApplication;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import screen.ScreenInfo;

import app.backup2.EventLog;

/**
 * Runs once AdMob is ready: invokes the callback, records the screen width in
 * dp and starts loading interstitial, native and app-open ads.
 */
public final class AdInitializer extends SuspendLambda implements Function2<Object, Object, Object> {
  public final Function0 callback;

  public AdInitializer(Function0 callback, Continuation $completion) {
    super(2, $completion);
    this.callback = callback;
  }

  @Override
  public final Object invokeSuspend(Object $result) {
    // Rethrows if the coroutine was resumed with a failure; otherwise the result value is ignored.
    ResultKt.throwOnFailure($result);
    EventLog.log("AdManager", "AdTime,\n admob ready " + System.currentTimeMillis());
    callback.invoke();
    Activity activity = AuthApplication.currentActivity;
    if (activity != null) {
      DisplayMetrics metrics = new DisplayMetrics();
      activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
      // Pixels divided by the system density, then truncated: 1080 px at density 2.75 gives 392.7,
      // stored as 392. With no current activity this is skipped and the previous width stays.
      ScreenInfo.widthDp = (int) ((metrics.widthPixels / Resources.getSystem().getDisplayMetrics().density));
    }
    EventLog.log("InterstitialAdManager", "AdTime,\n interstitial start " + System.currentTimeMillis());
    {
      InterstitialAdManager.loadInterstitial();
      }
    EventLog.log("NativeAdManager", "AdTime,\n native start " + System.currentTimeMillis());
    {
      NativeAdManager.INSTANCE.loadNativeAd();
      }
    AppOpenAdManager manager = AppOpenAdManager.instance;
    if (AdManager.canShowAds()) {
      // Clears the app-open loading flag and failure count just before loadAd, so that call starts
      // from a fresh state.
      AppOpenAdManager.isLoading = false;
      AppOpenAdManager.failureCount = 0;
      EventLog.log("AppOpenAdManager", "AdTime,\n appOpen start " + System.currentTimeMillis());
      manager.loadAd();
      ProcessLifecycleOwner lifecycleOwner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
      // Removing before adding keeps the manager registered once on the process lifecycle even if
      // this body runs again.
      lifecycleOwner.getLifecycle().removeObserver(manager);
      lifecycleOwner.getLifecycle().addObserver(manager);
      Application application = AuthApplication.instance;
      if (!(application instanceof AuthApplication)) {
        application = null;
      }
      if (application != null) {
        application.registerActivityLifecycleCallbacks(manager);
      }
    }
    return Unit.INSTANCE;
  }

  @Override
  public final Continuation create(Object value, Continuation $completion) {
    return new AdInitializer(this.callback, $completion);
  }

  @Override
  public final Object invoke(Object $this$launch, Object $completion) {
    // Builds a fresh instance carrying the same callback and runs its body at once with Unit as
    // the result.
    return ((AdInitializer)create((CoroutineScope) $this$launch, (Continuation) $completion)).invokeSuspend(Unit.INSTANCE);
  }
}
