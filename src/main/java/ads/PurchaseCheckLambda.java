/*
 * Kotlin one-argument function object whose invoke dispatches on a mode fixed at construction,
 * with block as its only other input. Each branch casts the argument to a different type, so
 * callers must pair each mode with the matching argument. Modes 0 and 1 return Unit; any other
 * mode returns a Throwable or null.
 */
package ads;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;

import kotlin.Result;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * One-argument function whose behaviour depends on the mode: 0 drops a
 * pending native ad callback, 1 handles a billing setup result, any other
 * mode maps a throwable through the block.
 */
public final class PurchaseCheckLambda extends Lambda implements Function1 {
  public final int mode;
  public final Function1 block;

  public PurchaseCheckLambda(int mode, Function1 block) {
    super(1);
    this.mode = mode;
    this.block = block;
    }

  @Override
  public final Object invoke(Object obj) {
    Unit unit = Unit.INSTANCE;
    Function1 function1 = this.block;
    switch (this.mode) {
      case 0:
        Intrinsics.checkNotNullParameter((NativeAd)obj, "it");
        // ArrayList.remove drops the first entry equal to the block and does nothing when it is
        // absent.
        NativeAdManager.pendingCallbacks.remove(function1);
        return unit;
      case 1:
        BillingResult billingResult = (BillingResult)obj;
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Response code 0 is the billing library's OK code; otherwise, or when the client is
        // missing or not ready, the block receives null.
        if (billingResult.getResponseCode() == 0) {
          BillingClient client = BillingManager.billingClient;
          if (client != null && client.isReady()) {
            BillingManager.queryOneTimeProduct(function1);
            }
          else {
            function1.invoke((Object)null);
            }
          }
        else {
          function1.invoke((Object)null);
          }
        return unit;
      default:
        Object result;
        Throwable th = (Throwable)obj;
        try {
          Object invoke = function1.invoke(th);
          result = invoke;
          // The block's result is kept only when its message equals the original's message or the
          // original's toString: original "boom" and result "boom" is kept, result "other" becomes
          // null.
          if (true ^ Intrinsics.areEqual(th.getMessage(), ((Throwable)invoke).getMessage()) && true ^ Intrinsics.areEqual(((Throwable)invoke).getMessage(), th.toString())) {
            result = null;
            }
          }
        catch (Throwable th2) {
          // Cast and message calls sit inside the try, so a block that throws or returns null or a
          // non-Throwable ends as a failure and yields null.
          result = ResultKt.createFailure(th2);
          }
        if (result instanceof Result.Failure) {
          return null;
          }
        return (Throwable)result;
      }
    }
}
