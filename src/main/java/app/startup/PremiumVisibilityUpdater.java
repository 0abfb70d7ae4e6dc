/*
 * Shows MainActivity's premium view while the user is not premium and hides it otherwise. invoke
 * unboxes a Boolean, builds a fresh instance through create and runs invokeSuspend on it. check
 * runs invokeSuspend on this instance. premiumView is a Lazy, so reading it with getValue resolves
 * the view if nothing has done so yet.
 */
package app.startup;

import android.view.View;

import app.backup2.PremiumChecker;

import com.app.authentictor.main.MainActivity;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;

/**
 * create drops the Boolean passed to invoke. Visibility comes from PremiumChecker.isPremium() at
 * the moment invokeSuspend runs.
 */
public final class PremiumVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainActivity activity;

    public PremiumVisibilityUpdater(MainActivity mainActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    public PremiumVisibilityUpdater(MainActivity mainActivity) {
        this(mainActivity, null);
    }

    /** Runs the update at once, for a flow collector. */
    public final void check() {
        invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PremiumVisibilityUpdater(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Boolean is still unboxed, so a null value throws NullPointerException even though
        // create ignores it.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PremiumVisibilityUpdater premiumVisibilityUpdater = (PremiumVisibilityUpdater) create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        premiumVisibilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        Object premium = this.activity.premiumView.getValue();
        // Throws if the lazy yields null, before any visibility is set.
        Intrinsics.checkNotNullExpressionValue(premium, "<get-premium>(...)");
        ((View) premium).setVisibility(PremiumChecker.isPremium() ^ true ? 0 : 8);
        return Unit.INSTANCE;
    }
}
