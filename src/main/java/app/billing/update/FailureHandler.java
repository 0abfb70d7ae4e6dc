package app.billing.update;

import app.activity.BaseActivity;
import authenticator.app.otp.mfa.authentication.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Failure callback of a background task; kind 4 is the gallery save of a QR image.
 */
public final class FailureHandler extends Lambda implements Function1 {
    public final int kind;
    public final BaseActivity activity;

    public FailureHandler(int kind, BaseActivity activity) {
        super(1);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object error) {
        ((Throwable) error).printStackTrace();
        activity.showMessage(R.string.failed_to_save_image);
        return Unit.INSTANCE;
    }
}
