/*
 * Delivers a billing result to a listener on the main thread by posting a task to a main-looper
 * Handler.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunnable;

import com.android.billingclient.api.BillingResult;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BillingResultPoster {
    public final Function1 listener;

    public BillingResultPoster(Function1 listener) {
        this.listener = listener;
    }

    public final void postResult(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        // Posting defers the listener even when the caller is already on the main thread.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this.listener, 15, billingResult));
    }
}
