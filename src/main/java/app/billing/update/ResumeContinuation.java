/*
 * Resumes LocalDataStore.readData after a suspension by re-entering it with this continuation.
 */
package app.billing.update;

import app.coroutines.Continuation;

import tasks.ContinuationImpl;

public final class ResumeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LocalDataStore owner;

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        final int i = label;
        // Stores the result, sets the sign bit of label, and then calls readData with a null first
        // argument and this continuation.
        this.label = i | Integer.MIN_VALUE;
        return this.owner.readData(null, this);
    }

    public ResumeContinuation(final LocalDataStore owner, final Continuation completion) {
        super(completion);
        this.owner = owner;
    }
}
