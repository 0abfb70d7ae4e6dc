package app.billing.update;

import app.billing.update.n0_2;

/**
 * Terminal state carrying the exception it ended with.
 */
public final class FinalFailure extends n0_2 {
    public final Throwable cause;

    /**
     * Posted when a file session ends with an error.
     */
    public FinalFailure(final Throwable finalException) {
        qa.e_2.l(finalException, "finalException");
        this.cause = finalException;
    }
}
