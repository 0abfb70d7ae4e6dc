package app.billing;

import android.os.Handler;
import android.os.Looper;

import app.tasks.TaskRunnable;

public final class BillingResultPoster {
    public final za.l_2 listener;

    public BillingResultPoster(za.l_2 listener) {
        this.listener = listener;
    }

    /**
     * Hands the result to the listener on the main thread, whichever thread calls this.
     */
    public final void postResult(p2.i_2 billingResult) {
        qa.e_2.l(billingResult, "billingResult");
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(this.listener, 15, billingResult));
    }
}
