/*
 * Builds a suspending check bound to one source state: invoke makes a fresh copy holding the state
 * to test and runs it at once, returning a Boolean.
 */
package app.billing.update;

import app.coroutines.Continuation;

import core.Checks;
import core.Done;

import functions.Function2;

import tasks.SuspendLambda;

public final class StateCheckContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoreState source;
    public Object state;

    @Override
    public final Object invoke(final Object object, final Object continuation) {
        // Runs the new copy directly with Unit, so its Boolean comes back from this call without
        // suspending.
        return ((StateCheckContinuation) create((StoreState) object, (Continuation) continuation)).invokeSuspend(Done.INSTANCE);
    }

    // true when the state seen earlier is still the current one and is neither a read failure nor final
    @Override
    public final Object invokeSuspend(final Object o) {
        // A failure result passed in is rethrown before any comparison.
        Checks.throwOnFailure(o);
        final StoreState state = (StoreState) this.state;
        final StoreState source = this.source;
        return !(source instanceof ReadFailure) && !(source instanceof FinalFailure) && state == source;
    }

    public StateCheckContinuation(final StoreState source, final Continuation completion) {
        super(2, completion);
        this.source = source;
    }

    @Override
    public final Continuation create(final Object state, final Continuation completion) {
        // Each call gets its own instance carrying source, so invoke never writes the state field
        // of the instance it is called on.
        StateCheckContinuation continuation = new StateCheckContinuation(source, completion);
        continuation.state = state;
        return continuation;
    }
}
