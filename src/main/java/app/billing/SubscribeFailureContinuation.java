package app.billing;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.subscribe.SubscribeActivity;

import ib.w_2;

/**
 * Coroutine step that runs after a subscribe attempt fails. It closes the subscribe screen and
 * then shows the try-later message through the same activity.
 */
public final class SubscribeFailureContinuation extends va.f_2 implements za.p_2 {
    public final SubscribeActivity activity;

    @Override
    public final Object f(Object scope, Object completion) {
        SubscribeFailureContinuation continuation = (SubscribeFailureContinuation) b((w_2) scope, (ta.d_2) completion);
        qa.h_2 unit = qa.h_2.a;
        continuation.l(unit);
        return unit;
    }

    public SubscribeFailureContinuation(SubscribeActivity subscribeActivity, ta.d_2 completion) {
        super(2, completion);
        this.activity = subscribeActivity;
    }

    @Override
    public final ta.d_2 b(Object value, ta.d_2 completion) {
        // Each completion gets a fresh continuation, bound to the same activity.
        return new SubscribeFailureContinuation(this.activity, completion);
    }

    @Override
    public final Object l(Object result) {
        qa.e_2.P(result);
        SubscribeActivity subscribeActivity = this.activity;
        subscribeActivity.finish();
        subscribeActivity.showMessage(R.string.something_wrong_please_try_it_later);
        return qa.h_2.a;
    }
}
