/*
 * Hides MainActivity's second backup-guide group whenever it runs, and ignores the value it
 * receives. invoke builds a fresh instance through create and runs invokeSuspend on it. check runs
 * invokeSuspend on this instance. Both paths end in the same single visibility change.
 */
package app.startup;

import android.view.View;
import com.app.authentictor.main.MainActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class GiftHider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public GiftHider(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public GiftHider(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    /** Runs the update at once, for a flow collector. */
    public final void check() {
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GiftHider(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The value is cast to Unit, so only Unit or null gets through; any other type throws
        // ClassCastException before the view is touched. The result is invokeSuspend's
        // Unit.INSTANCE.
        return ((GiftHider) create((Unit) value, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        this.activity.getGuideBackupGroup2().setVisibility(View.GONE);
        return Unit.INSTANCE;
    }
}
