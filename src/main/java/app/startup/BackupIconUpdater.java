/*
 * Swaps the top drawable of MainActivity's backup radio button between a with-dot selector and a
 * plain selector, according to a boolean flag. When invoke receives a Boolean, create copies it
 * into showDot on a fresh instance, and invokeSuspend reads it from there. check instead sets
 * showDot on this instance and runs invokeSuspend directly. Either way the flag must be stored
 * before invokeSuspend runs.
 */
package app.startup;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.main.MainActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class BackupIconUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Read only by invokeSuspend. It stays false unless create or check sets it first, so an unset
     * instance shows the plain selector.
     */
    public boolean showDot;
    public final MainActivity activity;

    public BackupIconUpdater(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public BackupIconUpdater(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    /** Runs the update at once, for a flow collector. */
    public final void check(boolean showDot) {
        this.showDot = showDot;
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        BackupIconUpdater backupIconUpdater = new BackupIconUpdater(this.activity, continuation);
        backupIconUpdater.showDot = ((Boolean) value).booleanValue();
        return backupIconUpdater;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // Unboxing the Boolean throws NullPointerException if a null value is passed.
        boolean booleanValue = ((Boolean) value).booleanValue();
        BackupIconUpdater backupIconUpdater = (BackupIconUpdater) create(Boolean.valueOf(booleanValue), (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        backupIconUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Both check and invoke pass Unit.INSTANCE, which is not a failure, so this never throws
        // on those paths.
        ResultKt.throwOnFailure(result);
        boolean showDot = this.showDot;
        // Only the top slot gets a drawable. The zeros clear the start, end and bottom slots, and
        // intrinsic bounds size the icon from the drawable itself.
        this.activity.getBackupRadioButton().setCompoundDrawablesRelativeWithIntrinsicBounds(0, showDot ? R.drawable.selector_backup_with_dot : R.drawable.selector_backup, 0, 0);
        return Unit.INSTANCE;
    }
}
