package app.startup;

import com.app.authentictor.main.MainActivity;

/**
 * Acts only when shouldHide is true, hiding the gift group and cancelling countdownTimer. False
 * leaves both as they are and never reshows the group.
 */
public final class GuideHider extends va.f_2 implements za.p_2 {
    public boolean shouldHide;
    public final MainActivity activity;

    public GuideHider(MainActivity mainActivity, ta.d_2 continuation) {
        super(2, continuation);
        this.activity = mainActivity;
    }

    @Override
    public final ta.d_2 b(Object obj, ta.d_2 continuation) {
        GuideHider guideHider = new GuideHider(this.activity, continuation);
        guideHider.shouldHide = ((Boolean) obj).booleanValue();
        return guideHider;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        GuideHider guideHider = (GuideHider) b(Boolean.valueOf(booleanValue), (ta.d_2) obj2);
        qa.h_2 unit = qa.h_2.a;
        guideHider.l(unit);
        return unit;
    }

    @Override
    public final Object l(Object obj) {
        qa.e_2.P(obj);
        if (this.shouldHide) {
            int i = MainActivity.DEFAULT_FLAG;
            MainActivity mainActivity = this.activity;
            mainActivity.getGiftGroup().setVisibility(8);
            mainActivity.countdownTimer.cancel();
        }
        return qa.h_2.a;
    }
}
