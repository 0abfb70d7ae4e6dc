/*
 * Resolves one child of an issuer view on each invocation, chosen by the type given at
 * construction: 0 selects the icon view and any other value selects the text view.
 */
package app.otp.ui;

import kotlin.jvm.internal.Lambda;


import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.view.IssuerView;
import kotlin.jvm.functions.Function0;

public final class IssuerViewLookup extends Lambda implements Function0 {

    public final int type;
    public final IssuerView view;

    public IssuerViewLookup(IssuerView view, int type) {
        super(0);
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        switch (this.type) {
            case 0: {
                return this.view.findViewById(R.id.issuer_view_icon);
            }
        }
        return this.view.findViewById(R.id.issuer_view_text);
    }
}
