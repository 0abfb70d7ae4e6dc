/*
 * Hides MainActivity's gift group and cancels its countdown timer when given true, and does
 * nothing when given false. invoke unboxes the Boolean, and create stores it in shouldHide on a
 * fresh instance, which invokeSuspend then reads. check stores the flag on this instance instead
 * and runs at once.
 */
package app.startup;

import android.view.View;
import com.app.authentictor.main.MainActivity;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

public final class GuideHider extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Defaults to false, so an instance that runs without create or check changes nothing.
     */
    public boolean shouldHide;
    public final MainActivity activity;

    public GuideHider(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public GuideHider(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    /** Runs the update at once, for a flow collector. */
    public final void check(boolean shouldHide) {
        this.shouldHide = shouldHide;
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        GuideHider guideHider = new GuideHider(this.activity, continuation);
        guideHider.shouldHide = ((Boolean) value).booleanValue();
        return guideHider;
    }

    @Override
    public final Object invoke(Object value, Object continuation) {
        // A null value throws NullPointerException here, because the Boolean is unboxed before
        // create is called.
        boolean booleanValue = ((Boolean) value).booleanValue();
        GuideHider guideHider = (GuideHider) create(Boolean.valueOf(booleanValue), (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        guideHider.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        if (this.shouldHide) {
            MainActivity mainActivity = this.activity;
            mainActivity.getGiftGroup().setVisibility(View.GONE);
            // The timer is cancelled only on the hide path; with false it keeps running and the
            // group keeps its visibility.
            mainActivity.countdownTimer.cancel();
        }
        return Unit.INSTANCE;
    }
}
