package app.startup;

import com.app.authentictor.main.MainActivity;

/**
 * Ignores its argument. Each run hides the second backup guide group.
 */
public final class GiftHider extends va.f_2 implements za.p_2 {
    public final MainActivity activity;

    public GiftHider(MainActivity mainActivity, ta.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final ta.d_2 b(Object obj, ta.d_2 continuation) {
        return new GiftHider(this.activity, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((GiftHider) b((qa.h_2) obj, (ta.d_2) obj2)).l(qa.h_2.a);
    }

    @Override
    public final Object l(Object obj) {
        qa.e_2.P(obj);
        int i = MainActivity.DEFAULT_FLAG;
        this.activity.getGuideBackupGroup2().setVisibility(8);
        return qa.h_2.a;
    }
}
