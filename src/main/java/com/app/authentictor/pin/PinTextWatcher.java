/*
 * Sends each finished edit of a text field to one of three screens, chosen by the kind given at
 * construction, with target cast to that screen's type. Kind 2 and kind 3 go to their screens, and
 * any other kind updates the search screen's query, clear button and list. The PIN check waits for
 * four characters and then acts on the PinActivity's mode and its firstPin state. It clears the
 * field whenever the screen stays open.
 */
package com.app.authentictor.pin;

import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import app.prefs.PrefsHelper;
import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.search.SearchActivity;
import manualinput.IssuerDialogFragment;

/**
 * Reacts to typed text: kind 2 filters the issuer sheet, kind 3 checks or sets the PIN, kind 4
 * filters the search screen.
 */
public final class PinTextWatcher implements TextWatcher {
    public static final int PIN_LENGTH = 4;
    public final int kind;
    public final Object target;

    public PinTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String text = String.valueOf(editable);
        switch (kind) {
            case 2:
                ((IssuerDialogFragment) target).filterIssuers(text);
                return;
            case 3:
                checkPin((PinActivity) target, text);
                return;
            default:
                SearchActivity searchActivity = (SearchActivity) target;
                searchActivity.searchQuery = text;
                ((View) searchActivity.clearButton.getValue()).setVisibility(text.isEmpty() ? View.GONE : View.VISIBLE);
                searchActivity.refreshList();
        }
    }

    /** Mode 1 asks twice and stores the PIN; modes 2 (unlock) and 3 (verify) compare with it. */
    private static void checkPin(PinActivity activity, String pin) {
        // Nothing is compared until four characters are in: "123" returns here and "1234" goes on.
        if (pin.length() < PIN_LENGTH) {
            return;
        }
        TextView message = (TextView) activity.messageView.getValue();
        if (activity.mode == 1) {
            if (activity.firstPin.isEmpty()) {
                activity.firstPin = pin;
                message.setText(R.string.confirm_pin_code);
            } else if (activity.firstPin.equals(pin)) {
                PrefsHelper.putString("PIN_CODE", pin);
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            } else {
                // On a mismatch setup starts over, so the next four characters become the new
                // first PIN.
                activity.firstPin = "";
                message.setText(R.string.pin_codes_do_not_match);
            }
        } else if (pin.equals(PrefsHelper.getString("PIN_CODE"))) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
            return;
        } else if (activity.mode == 3) {
            activity.finish();
            return;
        } else {
            message.setText(R.string.pin_code_is_wrong);
        }
        // This is reached only while the screen stays open, so the next attempt starts from an
        // empty field.
        activity.getPin().setText("");
    }
}
