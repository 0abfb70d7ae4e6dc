/*
 * Coroutine body that takes an integer value and shows it as a badge in the
 * tv_recent_deleted_count text view found under the held view. The badge is hidden when the value
 * is not positive.
 */
package app.backup;

import android.view.View;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

/**
 * Coroutine block that writes a recently-deleted count into tv_recent_deleted_count. Each emitted
 * value gets a fresh instance from invoke.
 */
public final class RecentDeletedCountUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;
    public final View view;

    public RecentDeletedCountUpdater( View view, Continuation continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        RecentDeletedCountUpdater recentDeletedCountUpdater = new RecentDeletedCountUpdater(this.view, continuation);
        // value must be a Number or this cast throws ClassCastException. Fractional values are
        // truncated, so 2.7 becomes 2.
        recentDeletedCountUpdater.count = ((Number)value).intValue();
        return recentDeletedCountUpdater;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int count = this.count;
        TextView textView = this.view.findViewById(R.id.tv_recent_deleted_count);
        Intrinsics.checkNotNullExpressionValue(textView, "invokeSuspend$lambda$0");
        // The badge is only shown while something has been deleted
        textView.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        textView.setText(String.valueOf(count));
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // value is unboxed here and boxed again for create, which reads it back as a Number.
        return ((RecentDeletedCountUpdater)this.create(((Number)value).intValue(), (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
