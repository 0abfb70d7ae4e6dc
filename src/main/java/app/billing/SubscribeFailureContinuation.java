/*
 * A coroutine body that, when resumed, closes the subscribe screen and shows a try-later message.
 * invoke builds a fresh copy through create and runs its invokeSuspend directly.
 */
package app.billing;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.subscribe.SubscribeActivity;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SubscribeFailureContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SubscribeActivity activity;

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invocation gets a new instance bound to the given completion, carrying over only
        // the activity.
        SubscribeFailureContinuation continuation = (SubscribeFailureContinuation) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // The body is run synchronously with Unit, and its return value is ignored because it
        // always yields Unit.
        continuation.invokeSuspend(unit);
        return unit;
    }

    public SubscribeFailureContinuation(SubscribeActivity subscribeActivity, Continuation completion) {
        super(2, completion);
        this.activity = subscribeActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new SubscribeFailureContinuation(this.activity, completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine was resumed with a failure, the failure is rethrown here, and neither
        // finish nor showMessage runs.
        ResultKt.throwOnFailure(result);
        SubscribeActivity subscribeActivity = this.activity;
        subscribeActivity.finish();
        subscribeActivity.showMessage(R.string.something_wrong_please_try_it_later);
        return Unit.INSTANCE;
    }
}
