/*
 * Supplies lazily looked-up values for the import screen: invoke returns the back view for type 0,
 * shows an invalid-file message and returns Unit for type 2, and returns the rv_path view for
 * every other type.
 */
package app.click;

import kotlin.jvm.internal.Lambda;


import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor._import.ImportActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;


public final class ImportViewLazy extends Lambda implements Function0 {
    public final int type;
    public final ImportActivity activity;

    public ImportViewLazy(ImportActivity activity, int type) {
        super(0);
        this.type = type;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        ImportActivity activity = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                return activity.findViewById(R.id.back);
            // Type 2 is a side effect, not a lookup; its Unit result only satisfies Function0.
            case 2:
                activity.showMessage(R.string.invalid_file);
                return unit;
            default:
                return activity.findViewById(R.id.rv_path);
        }
    }
}
