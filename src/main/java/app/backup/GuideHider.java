/*
 * Coroutine body that hides a given view by setting it GONE and clears giftShown on the given
 * MainActivity. It has no suspension points, so it completes in one invokeSuspend call.
 */
package app.backup;

import android.view.View;

import com.app.authentictor.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class GuideHider extends SuspendLambda implements Function2<Object, Object, Object> {
    public final View view;
    public final MainActivity activity;

    public GuideHider(View view, MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.view = view;
        this.activity = mainActivity;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        View view = this.view;
        Intrinsics.checkNotNullExpressionValue(view, "invokeSuspend");
        view.setVisibility(View.GONE);
        // activity must not be null; a null activity throws here after the view is already hidden.
        this.activity.giftShown = false;
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new GuideHider(this.view, this.activity, continuation);
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // The incoming value is ignored; each invoke builds a fresh copy through create and runs
        // it at once.
        return ((GuideHider)this.create(value, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
