package manualinput;

import android.widget.TextView;

import com.app.authentictor.manually.ManuallyInputActivity;
import com.app.authentictor.view.IssuerView;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine block run with each new issuer name. It shows the name in both the activity's icon and
 * its issuer text.
 */
public final class IssuerUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object issuer;
    public final ManuallyInputActivity activity;

    public IssuerUpdateContinuation(ManuallyInputActivity manually_input_activity, Continuation continuation) {
        super(2, continuation);
        this.activity = manually_input_activity;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        IssuerUpdateContinuation issuer_update_continuation = new IssuerUpdateContinuation(this.activity, continuation);
        issuer_update_continuation.issuer = object;
        return issuer_update_continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A fresh instance per call, so the captured issuer is never shared between runs.
        IssuerUpdateContinuation issuer_update_continuation = (IssuerUpdateContinuation) this.create((String) object, (Continuation) object2);
        Unit result = Unit.INSTANCE;
        // Runs to the end at once without suspending, so the result is always Unit.
        issuer_update_continuation.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Throws first if the value it resumed with is a failure.
        ResultKt.throwOnFailure(object);
        final String issuerName = (String) this.issuer;
        final ManuallyInputActivity manually_input_activity = this.activity;
        Object object2 = manually_input_activity.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(object2, "<get-icon>(...)");
        ((IssuerView) object2).setIssuer(issuerName);
        object2 = manually_input_activity.footerView.getValue();
        Intrinsics.checkNotNullExpressionValue(object2, "<get-issuer>(...)");
        ((TextView) object2).setText(issuerName);
        return Unit.INSTANCE;
    }
}
