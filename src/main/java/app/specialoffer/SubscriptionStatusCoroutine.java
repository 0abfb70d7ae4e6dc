/*
 * Suspend lambda that takes a Boolean flag and a continuation on behalf of
 * SpecialOfferDialogFragment. invoke unboxes the flag, create stores it in a new instance bound to
 * the continuation, and invokeSuspend on that instance does the work and returns Unit.
 */
package app.specialoffer;

import androidx.fragment.app.FragmentActivity;

import authenticator.app.otp.mfa.authentication.R;

import app.activity.BaseActivity;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Reacts to a purchase flag for the offer dialog. When the flag is true, it closes the loading
 * dialog, shows a congratulation, then dismisses the dialog.
 */
public final class SubscriptionStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean purchased;
    public final SpecialOfferDialogFragment dialog;

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value must be a Boolean; a null value throws NullPointerException when unboxed.
        boolean purchased = (Boolean) value;
        Continuation next = (Continuation) continuation;
        return ((SubscriptionStatusCoroutine) this.create(purchased, next)).invokeSuspend(Unit.INSTANCE);
    }

    public SubscriptionStatusCoroutine(SpecialOfferDialogFragment dialog, Continuation continuation) {
        super(2, continuation);
        this.dialog = dialog;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SubscriptionStatusCoroutine coroutine = new SubscriptionStatusCoroutine(this.dialog, continuation);
        // The flag is set after construction, so each invoke gets a new instance carrying its own
        // flag.
        coroutine.purchased = ((Boolean) value).booleanValue();
        return coroutine;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);

        boolean purchased = this.purchased;
        SpecialOfferDialogFragment dialog = this.dialog;
        FragmentActivity hostActivity = dialog.getActivity();

        BaseActivity baseActivity;
        // getActivity returns null once the fragment is detached. That case, and any host that is
        // not a BaseActivity, leaves baseActivity null, so the whole body is skipped.
        if (hostActivity instanceof BaseActivity) {
            baseActivity = (BaseActivity) hostActivity;
        } else {
            baseActivity = null;
        }

        Unit unit = Unit.INSTANCE;
        if (baseActivity == null) {
            return unit;
        }

        // A false flag changes nothing, and the dialog stays open.
        if (purchased) {
            baseActivity.dismissLoadingDialog();
            baseActivity.showMessage(R.string.congrats_now_you_have_unlimited_access_all_features);
            dialog.dismiss();
        }

        return unit;
    }
}
