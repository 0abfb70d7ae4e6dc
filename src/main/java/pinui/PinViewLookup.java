package pinui;

import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.pin.PinActivity;
import views.ActivityViewLookup;

/**
 * Finds one view of the PIN screen by kind: 0 back, 1 indicator, 2 message, 3 keypad, 4 hint,
 * 5 PIN field, 6 root, 7 title, 8 toolbar title.
 */
public final class PinViewLookup extends ActivityViewLookup {
    private static final int[] IDS = {R.id.back, R.id.pin_indicator, R.id.tv_message, R.id.pin_keypad, R.id.tv_hint,
            R.id.et_pin, R.id.root, R.id.tv_title, R.id.tv_toolbar_title};

    public PinViewLookup(PinActivity activity, int kind) {
        super(activity, IDS, kind);
    }
}
