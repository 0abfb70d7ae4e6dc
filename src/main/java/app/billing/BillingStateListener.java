package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function1;

/**
 * Hands the setup result of a billing connection to the callback on the main thread, and retries
 * the connection after it is lost.
 */
public final class BillingStateListener implements BillingClientStateListener {

    public final Function1 callback;

    public BillingStateListener(Function1 callback) {
        this.callback = callback;
    }

    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        if (callback != null) {
            new BillingResultPoster(callback).postResult(billingResult);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
        new Handler(Looper.getMainLooper()).postDelayed(new DelayedRunnable(0), 1000L);
    }
}
