/*
 * Coroutine block that reacts to a boolean result. When the result is true, it dismisses the
 * loading dialog, sets the activity result to RESULT_OK (-1), shows the unlocked message and
 * closes the subscribe screen. A false result does nothing.
 */
package app.billing;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.subscribe.SubscribeActivity;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

public final class UnlockSuspendFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Holds the boolean argument that create copies in; invokeSuspend reads it.
     */
    public boolean L$0;
    public final SubscribeActivity activity;

    public UnlockSuspendFunction(SubscribeActivity subscribeActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = subscribeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call builds a fresh instance through create, so the stored flag belongs to that
        // call alone, and then runs the body at once with Unit as the resumed value.
        UnlockSuspendFunction unlockSuspendFunction = (UnlockSuspendFunction) create(Boolean.valueOf(((Boolean) obj).booleanValue()), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        unlockSuspendFunction.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        UnlockSuspendFunction unlockSuspendFunction = new UnlockSuspendFunction(this.activity, continuation);
        unlockSuspendFunction.L$0 = ((Boolean) obj).booleanValue();
        return unlockSuspendFunction;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure carried by the incoming result before any UI is touched.
        ResultKt.throwOnFailure(obj);
        if (this.L$0) {
            SubscribeActivity subscribeActivity = this.activity;
            subscribeActivity.dismissLoadingDialog();
            subscribeActivity.setResult(-1);
            subscribeActivity.showMessage(R.string.congrats_now_you_have_unlimited_access_all_features);
            subscribeActivity.finish();
        }
        return Unit.INSTANCE;
    }
}
