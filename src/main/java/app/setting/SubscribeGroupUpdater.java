/*
 * A coroutine body that is run with a Boolean. When the Boolean is true, it hides
 * SettingActivity's subscribe group for premium users and shows it for everyone else. When it is
 * false, the group is left as it is. invoke builds a fresh copy through create and runs its body
 * straight away.
 */
package app.setting;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.app.authentictor.setting.SettingActivity;

import app.backup2.PremiumChecker;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

public final class SubscribeGroupUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, so each run reads the flag of its own copy and not that of the template
     * instance.
     */
    public boolean Z$0;
    public final SettingActivity this$0;

    public SubscribeGroupUpdater(SettingActivity settingActivity, Continuation continuation) {
        super(2, continuation);
        this$0 = settingActivity;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The first argument must be a Boolean and the second a Continuation, or the casts throw
        // ClassCastException.
        boolean zBooleanValue = ((Boolean) object).booleanValue();
        Continuation continuation = (Continuation) object2;
        // Builds a fresh instance holding the boolean, then runs it with Unit.INSTANCE.
        SubscribeGroupUpdater subscribeGroupUpdater = (SubscribeGroupUpdater) create(zBooleanValue, continuation);
        Unit unit = Unit.INSTANCE;
        subscribeGroupUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows if the incoming result is a failure, so the visibility code runs only on
        // success.
        ResultKt.throwOnFailure($result);
        if (Z$0) {
            int defaultIndex = SettingActivity.defaultIndex;
            Group subscribeGroup1 = (Group) this$0.subscribeGroup.getValue();

            // Premium status is read on every run, so each true event applies the current status.
            if (PremiumChecker.isPremium()) {
                subscribeGroup1.setVisibility(View.GONE);
            } else {
                subscribeGroup1.setVisibility(View.VISIBLE);
            }

        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        SubscribeGroupUpdater subscribeGroupUpdater = new SubscribeGroupUpdater(this$0, continuation);
        subscribeGroupUpdater.Z$0 = (boolean) value;
        return subscribeGroupUpdater;
    }
}
