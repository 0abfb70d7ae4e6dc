package pinui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.app.authentictor.pin.PinActivity;

/**
 * Kind 0 (a tap on the screen, or posted at start) focuses the PIN field and shows the keyboard;
 * kind 1 (back) closes the screen.
 */
public final class PinClickListener implements View.OnClickListener, Runnable {
    public final PinActivity activity;
    public final int kind;

    public PinClickListener(PinActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 1) {
            activity.finish();
            return;
        }
        activity.getPin().requestFocus();
        ((InputMethodManager) activity.getSystemService("input_method")).showSoftInput(activity.getPin(), InputMethodManager.SHOW_IMPLICIT);
    }

    @Override
    public void run() {
        onClick(null);
    }
}
