package views;

import android.view.View;

import authenticator.app.otp.mfa.authentication.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one view of an issuer row: kind 10 the icon, 11 the issuer name.
 */
public final class ViewLookup extends Lambda implements Function0 {
    public final View view;
    public final int kind;

    public ViewLookup(View view, int kind) {
        super(0);
        this.view = view;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return kind == 10 ? view.findViewById(R.id.icon) : view.findViewById(R.id.issuer);
    }
}
