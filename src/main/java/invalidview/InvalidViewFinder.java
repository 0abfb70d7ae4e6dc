package invalidview;

import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.invalid.InvalidActivity;
import views.ActivityViewLookup;

/**
 * Finds one view of the invalid-code screen by kind: 0 back, 1 scan again, 2 the ad, 3 the
 * scanned text.
 */
public final class InvalidViewFinder extends ActivityViewLookup {
    private static final int[] IDS = {R.id.back, R.id.btn_scan_again, R.id.small_native, R.id.tv_scan_result};

    public InvalidViewFinder(InvalidActivity activity, int kind) {
        super(activity, IDS, kind);
    }
}
