package app.backup;

import android.view.View;

import com.app.authentictor.main.MainActivity;

/**
 * Hides the given view and clears the activity's giftShown flag. The emitted value itself is
 * ignored.
 */
public final class GuideHider extends va.f_2 implements za.p_2 {
    public final View view;
    public final MainActivity activity;

    public GuideHider(View view, MainActivity mainActivity, ta.d_2 continuation) {
        super(2, continuation);
        this.view = view;
        this.activity = mainActivity;
    }

    @Override
    public final Object l(Object result) {
        qa.e_2.P(result);
        View view = this.view;
        qa.e_2.k((Object)view, (String)"invokeSuspend");
        view.setVisibility(8);
        // activity must be non-null here, unlike ExportClickListener, which tolerates a null
        // activity.
        this.activity.giftShown = false;
        return qa.h_2.a;
    }

    @Override
    public final ta.d_2 b(Object value, ta.d_2 continuation) {
        return new GuideHider(this.view, this.activity, continuation);
    }

    @Override
    public final Object f(Object value, Object continuation) {
        return ((GuideHider)this.b((qa.h_2)value, (ta.d_2)continuation)).l(qa.h_2.a);
    }
}
