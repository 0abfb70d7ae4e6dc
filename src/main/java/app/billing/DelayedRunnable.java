/*
 * A Runnable whose variant 0 retries the billing connection while the attempt counter allows it;
 * every other variant does nothing.
 */
package app.billing;

public final class DelayedRunnable implements Runnable {
    public final int variant;

    @Override
    public final void run() {
        switch (this.variant) {
            case 0:
                // Retries the billing connection at most 10 times
                int attempts = BillingManager.connectAttempts;
                BillingManager.connectAttempts = attempts + 1;
                // The old value is compared, so runs that see 0 through 9 reconnect, passing no
                // callback.
                if (attempts >= 10) {
                    return;
                }
                BillingManager.connectToPlayBilling(null);
                return;
            default:
                return;
        }
    }

    public DelayedRunnable(int variant) {
        this.variant = variant;
    }
}
