/*
 * Runs as a coroutine block that receives an issuer name and shows it on ManuallyInputActivity: it
 * sets the activity's icon view to that issuer and its issuer text view to the name. create binds
 * a value to a fresh block, and invoke runs that block straight away. The text it sets is the same
 * view that ManuallyInputClickListener later reads as the issuer to save.
 */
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

public final class IssuerUpdateContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object issuer;
    public final ManuallyInputActivity activity;

    public IssuerUpdateContinuation(ManuallyInputActivity manuallyInputActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = manuallyInputActivity;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // A new block for each value keeps each received issuer separate, since issuer is a
        // mutable field.
        IssuerUpdateContinuation block = new IssuerUpdateContinuation(this.activity, continuation);
        block.issuer = value;
        return block;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        IssuerUpdateContinuation block = (IssuerUpdateContinuation) this.create(value, (Continuation) continuation);
        Unit result = Unit.INSTANCE;
        // Runs to the end at once without suspending, so the result is always Unit.
        block.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resumed result holds a failure, before any view is touched.
        ResultKt.throwOnFailure(result);
        // The value must be a String; anything else fails here with a ClassCastException.
        final String issuerName = (String) this.issuer;
        final ManuallyInputActivity manuallyInputActivity = this.activity;
        Object iconView = manuallyInputActivity.titleView.getValue();
        Intrinsics.checkNotNullExpressionValue(iconView, "<get-icon>(...)");
        ((IssuerView) iconView).setIssuer(issuerName);
        Object issuerView = manuallyInputActivity.footerView.getValue();
        Intrinsics.checkNotNullExpressionValue(issuerView, "<get-issuer>(...)");
        ((TextView) issuerView).setText(issuerName);
        return Unit.INSTANCE;
    }
}
