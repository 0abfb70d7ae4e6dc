package app.setting;

import android.view.View;

import androidx.constraintlayout.widget.Group;

import com.app.authentictor.setting.SettingActivity;

import app.backup2.PremiumChecker;

import va.f_2;

import za.p_2;

/**
 * Coroutine step that shows or hides the subscribe group when it receives true.
 */
public final class SubscribeGroupUpdater extends f_2 implements p_2 {

    public boolean Z$0;
    public final SettingActivity this$0;

    public SubscribeGroupUpdater(SettingActivity settingActivity, ta.d_2 continuation) {
        super(2, continuation);
        this$0 = settingActivity;
    }

    @Override
    public final Object f(Object object, Object object2) {
        boolean zBooleanValue = ((Boolean) object).booleanValue();
        ta.d_2 continuation = (ta.d_2) object2;
        // Builds a fresh instance holding the boolean, then runs it with qa.h_2.a.
        SubscribeGroupUpdater subscribeGroupUpdater = (SubscribeGroupUpdater) b(zBooleanValue, continuation);
        qa.h_2 unit = qa.h_2.a;
        subscribeGroupUpdater.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object $result) {
        qa.e_2.P($result);
        // A false value leaves the group's visibility untouched.
        if (Z$0) {
            int defaultIndex = SettingActivity.defaultIndex;
            Group subscribeGroup1 = (Group) this$0.subscribeGroup.a();

            // Premium users never see the group.
            if (PremiumChecker.isPremium()) {
                subscribeGroup1.setVisibility(View.GONE);
            } else {
                subscribeGroup1.setVisibility(View.VISIBLE);
            }

        }
        return qa.h_2.a;
    }

    @Override
    public final ta.d_2 b(Object value, ta.d_2 continuation) {
        SubscribeGroupUpdater subscribeGroupUpdater = new SubscribeGroupUpdater(this$0, continuation);
        // The boolean is stored on the new instance, not on this one.
        subscribeGroupUpdater.Z$0 = (boolean) value;
        return subscribeGroupUpdater;
    }
}
