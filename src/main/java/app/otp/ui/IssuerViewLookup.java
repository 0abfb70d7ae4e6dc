package app.otp.ui;

import kotlin.jvm.internal.Lambda;

import android.widget.ImageView;
import android.widget.TextView;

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
        int i = this.type;
        IssuerView issuerView = this.view;
        switch (i) {
            case 0: {
                return (ImageView)issuerView.findViewById(R.id.issuer_view_icon);
            }
        }
        return (TextView)issuerView.findViewById(R.id.issuer_view_text);
    }
}
