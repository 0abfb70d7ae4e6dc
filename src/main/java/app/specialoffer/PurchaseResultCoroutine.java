/*
 * Holds a purchase flag, the activity that shows messages and the dialog to close. invoke builds a
 * fresh instance with create and runs invokeSuspend on it at once. The body makes no suspending
 * calls, so it completes within that call and Unit is returned.
 */
package app.specialoffer;

import authenticator.app.otp.mfa.authentication.R;

import app.activity.BaseActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Failure handler for the dialog's purchase: it shows an error on the given activity, then calls
 * the dialog's dismiss. Success is a no-op.
 */
public final class PurchaseResultCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean success;
    public final BaseActivity activity;
    public final SpecialOfferDialogFragment dialog;

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is only cast and passed to create, which ignores it; a new instance leaves
        // this one unchanged.
        PurchaseResultCoroutine coroutine = (PurchaseResultCoroutine) this.create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    public PurchaseResultCoroutine(boolean success, BaseActivity activity, SpecialOfferDialogFragment dialog, Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BaseActivity activity = this.activity;
        SpecialOfferDialogFragment dialog = this.dialog;
        return new PurchaseResultCoroutine(this.success, activity, dialog, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the resumed result holds one, before any UI work.
        ResultKt.throwOnFailure(result);
        if (!this.success) {
            this.activity.showMessage(R.string.something_wrong_please_try_it_later);
            // The message goes through the separate activity, while the dismiss acts on the dialog
            // passed in.
            this.dialog.dismiss();
        }

        return Unit.INSTANCE;
    }
}
