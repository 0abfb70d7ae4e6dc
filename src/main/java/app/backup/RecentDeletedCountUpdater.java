package app.backup;

import android.view.View;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

/**
 * Coroutine block that writes a recently-deleted count into tv_recent_deleted_count. Each emitted
 * value gets a fresh instance from b.
 */
public final class RecentDeletedCountUpdater extends va.f_2 implements za.p_2 {
    public int count;
    public final View view;

    public RecentDeletedCountUpdater( View view, ta.d_2 continuation) {
        super(2, continuation);
        this.view = view;
    }

    @Override
    public final ta.d_2 b(Object value, ta.d_2 continuation) {
        RecentDeletedCountUpdater recentDeletedCountUpdater = new RecentDeletedCountUpdater(this.view, continuation);
        // The value must be a Number. Non-integer values are truncated to int.
        recentDeletedCountUpdater.count = ((Number)value).intValue();
        return recentDeletedCountUpdater;
    }

    @Override
    public final Object l(Object result) {
        qa.e_2.P(result);
        int count = this.count;
        TextView textView = (TextView)this.view.findViewById(R.id.tv_recent_deleted_count);
        qa.e_2.k((Object)textView, (String)"invokeSuspend$lambda$0");
        // The badge is only shown while something has been deleted
        textView.setVisibility(count > 0 ? 0 : 8);
        // The text is set even when the badge is hidden, so a count of 0 leaves "0" in a gone
        // view.
        textView.setText((CharSequence)String.valueOf((int)count));
        return qa.h_2.a;
    }

    @Override
    public final Object f(Object value, Object continuation) {
        return ((RecentDeletedCountUpdater)this.b(((Number)value).intValue(), (ta.d_2)continuation)).l(qa.h_2.a);
    }
}
