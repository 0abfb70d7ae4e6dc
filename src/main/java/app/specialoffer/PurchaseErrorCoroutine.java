/*
 * Coroutine body that reacts to a purchase outcome for the special-offer bottom sheet. On failure
 * it shows the generic error message and finishes the activity; on success it does nothing. invoke
 * builds a fresh copy through create and runs invokeSuspend on it straight away, returning Unit.
 */
package app.specialoffer;

import authenticator.app.otp.mfa.authentication.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity;
import kotlin.Unit;
import kotlin.ResultKt;

public final class PurchaseErrorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final SpecialOfferBottomSheetActivity activity;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // create copies success and activity into a new instance bound to the given continuation,
        // so this object itself is never run.
        PurchaseErrorCoroutine coroutine = (PurchaseErrorCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public PurchaseErrorCoroutine(boolean success, SpecialOfferBottomSheetActivity activity, Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseErrorCoroutine(this.success, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result carries a failure.
        ResultKt.throwOnFailure(result);
        if (!this.success) {
            SpecialOfferBottomSheetActivity activity = this.activity;
            activity.showMessage(R.string.something_wrong_please_try_it_later);
            activity.finish();
        }

        return Unit.INSTANCE;
    }
}
