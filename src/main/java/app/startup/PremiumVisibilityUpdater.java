package app.startup;

import android.view.View;

import app.backup2.PremiumChecker;

import com.app.authentictor.main.MainActivity;

/**
 * b drops the Boolean passed to f. Visibility comes from PremiumChecker.isPremium() at the moment
 * l runs.
 */
public final class PremiumVisibilityUpdater extends va.f_2 implements za.p_2 {
    public final MainActivity activity;

    public PremiumVisibilityUpdater(MainActivity mainActivity, ta.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final ta.d_2 b(Object obj, ta.d_2 continuation) {
        return new PremiumVisibilityUpdater(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        PremiumVisibilityUpdater premiumVisibilityUpdater = (PremiumVisibilityUpdater) b(Boolean.valueOf(booleanValue), (ta.d_2) obj2);
        qa.h_2 unit = qa.h_2.a;
        premiumVisibilityUpdater.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        // The premium view is VISIBLE (0) for non-premium users and GONE (8) for premium ones.
        qa.e_2.P(obj);
        int i = MainActivity.DEFAULT_FLAG;
        Object premium = this.activity.premiumView.a();
        qa.e_2.k(premium, "<get-premium>(...)");
        ((View) premium).setVisibility(PremiumChecker.isPremium() ^ true ? 0 : 8);
        return qa.h_2.a;
    }
}
