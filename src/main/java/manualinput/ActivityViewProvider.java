/*
 * Looks up one view of ManuallyInputActivity, chosen by the kind given at construction, and
 * returns it from invoke, so each instance can serve as a no-argument Kotlin function. Each call
 * runs a fresh findViewById on the activity, so the activity's content view must already be set
 * when invoke runs.
 */
package manualinput;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.manually.ManuallyInputActivity;
import com.app.authentictor.view.IssuerView;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ActivityViewProvider extends Lambda implements Function0 {
    public final ManuallyInputActivity activity;
    public final int kind;

    /**
     * super(0) declares the lambda's arity: invoke takes no arguments.
     */
    public ActivityViewProvider(ManuallyInputActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * Only kinds 0 and 2 have their own field here; every other kind falls to et_key, including
     * kind 5 from invoke.
     */
    public final EditText findEditText() {
        switch (this.kind) {
            case 0:
                return (EditText) this.activity.findViewById(R.id.et_account);
            case 2:
                return (EditText) this.activity.findViewById(R.id.et_back_code);
            default:
                return (EditText) this.activity.findViewById(R.id.et_key);
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return findEditText();
            case 1:
                return this.activity.findViewById(R.id.back);
            case 2:
                return findEditText();
            case 3:
                return (IssuerView) this.activity.findViewById(R.id.icon);
            case 4:
                return (TextView) this.activity.findViewById(R.id.issuer);
            case 5:
                return findEditText();
            case 6:
                return (Button) this.activity.findViewById(R.id.save);
            default:
                return (LinearLayout) this.activity.findViewById(R.id.ll_service);
        }
    }

}
