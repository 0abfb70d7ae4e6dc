package manualinput;

import android.widget.TextView;

import com.app.authentictor.manually.ManuallyInputActivity;
import com.app.authentictor.view.IssuerView;

import continuations.Resumable;
import coroutines.SuspendBlock;
import functions.Callback2;
import util.Checks;
import util.NoResult;

/**
 * Coroutine block run with each new issuer name. It shows the name in both the activity's icon and
 * its issuer text.
 */
public final class IssuerUpdateContinuation extends SuspendBlock implements Callback2 {
    public Object issuer;
    public final ManuallyInputActivity activity;

    public IssuerUpdateContinuation(ManuallyInputActivity manually_input_activity, Resumable continuation) {
        super(2, continuation);
        this.activity = manually_input_activity;
    }

    @Override
    public final Resumable create(Object object, Resumable continuation) {
        IssuerUpdateContinuation issuer_update_continuation = new IssuerUpdateContinuation(this.activity, continuation);
        issuer_update_continuation.issuer = object;
        return issuer_update_continuation;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // A fresh instance per call, so the captured issuer is never shared between runs.
        IssuerUpdateContinuation issuer_update_continuation = (IssuerUpdateContinuation) this.create((String) object, (Resumable) object2);
        NoResult result = NoResult.INSTANCE;
        // Runs to the end at once without suspending, so the result is always NoResult.
        issuer_update_continuation.invokeSuspend(result);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Throws first if the value it resumed with is a failure.
        Checks.throwOnFailure(object);
        final String issuerName = (String) this.issuer;
        final ManuallyInputActivity manually_input_activity = this.activity;
        Object object2 = manually_input_activity.titleView.getValue();
        Checks.checkNotNullValue(object2, "<get-icon>(...)");
        ((IssuerView) object2).setIssuer(issuerName);
        object2 = manually_input_activity.footerView.getValue();
        Checks.checkNotNullValue(object2, "<get-issuer>(...)");
        ((TextView) object2).setText(issuerName);
        return NoResult.INSTANCE;
    }
}
