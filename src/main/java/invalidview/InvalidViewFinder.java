package invalidview;

import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.invalid.InvalidActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one view of the invalid-code screen by kind: 0 back, 1 scan again, 2 the ad, 3 the
 * scanned text.
 */
public final class InvalidViewFinder extends Lambda implements Function0 {
    private static final int[] IDS = {R.id.back, R.id.btn_scan_again, R.id.small_native, R.id.tv_scan_result};
    public final InvalidActivity activity;
    public final int kind;

    public InvalidViewFinder(InvalidActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return activity.findViewById(IDS[kind]);
    }
}
