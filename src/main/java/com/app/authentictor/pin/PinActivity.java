/*
 * Shows a PIN entry screen whose wording and back behaviour depend on an integer mode taken from
 * the launching intent's "KEY_MODE" extra, which defaults to 2. Each view is found lazily through
 * PinViewLookup on its first getValue, so views can only be read after setContentView in onCreate.
 * Typing in the PIN field is handled by a PinTextWatcher built with this activity. In mode 2 both
 * the toolbar back button and system back are disabled.
 */
package com.app.authentictor.pin;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;


import authenticator.app.otp.mfa.authentication.R;

import app.activity.BaseActivity;

import kotlin.Lazy;
import kotlin.LazyKt;

import pinui.PinClickListener;
import pinui.PinViewLookup;

public final class PinActivity extends BaseActivity {
    public final Lazy title = LazyKt.lazy(new PinViewLookup(this, 7));
    public final Lazy back = LazyKt.lazy(new PinViewLookup(this, 0));
    public final Lazy toolbarTitle = LazyKt.lazy(new PinViewLookup(this, 8));
    public final Lazy pin = LazyKt.lazy(new PinViewLookup(this, 5));
    public final Lazy indicatorView = LazyKt.lazy(new PinViewLookup(this, 1));
    public final Lazy messageView = LazyKt.lazy(new PinViewLookup(this, 2));
    public final Lazy keypadView = LazyKt.lazy(new PinViewLookup(this, 3));
    public final Lazy hintView = LazyKt.lazy(new PinViewLookup(this, 4));
    public final Lazy root = LazyKt.lazy(new PinViewLookup(this, 6));
    public String firstPin = "";
    /**
     * Mode 1 shows the set-PIN title, mode 3 the enter-PIN title, and any other value, including
     * the default 2, the unlock title.
     */
    public int mode = 2;


    @Override // android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_pin);
        // post queues the listener to run after onCreate returns, once the field is attached; the
        // same listener type also handles taps on the root view.
        getPin().post(new PinClickListener(this, 0));
        ((View) this.root.getValue()).setOnClickListener(new PinClickListener(this, 0));
        this.mode = getIntent().getIntExtra("KEY_MODE", 2);
        int currentMode = this.mode;
        if (currentMode == 1) {
            getTitleView().setText(R.string.set_pin_code);
        } else if (currentMode == 3) {
            getTitleView().setText(R.string.please_enter_pin_code);
        } else {
            getTitleView().setText(R.string.enter_pin_code_to_unlock);
        }
        ((View) this.back.getValue()).setVisibility(this.mode != 2 ? View.VISIBLE : View.GONE);
        ((TextView) this.toolbarTitle.getValue()).setText(this.mode != 1 ? (currentMode == 2 || currentMode == 3) ? getString(R.string.app_name) : "" : getString(R.string.set_pin_code));
        ((View) this.back.getValue()).setOnClickListener(new PinClickListener(this, 1));
        getPin().addTextChangedListener(new PinTextWatcher(3, this));
    }

    @Override // android.app.Activity
    public final void onBackPressed() {
        // In mode 2 system back is swallowed, matching the back button hidden in onCreate.
        if (this.mode != 2) {
            super.onBackPressed();
        }
    }

    public final EditText getPin() {
        return (EditText) this.pin.getValue();
    }

    public final TextView getTitleView() {
        return (TextView) this.title.getValue();
    }
}
