package app.otp.ui;

import ab.h_2;

import android.widget.ImageView;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.view.IssuerView;

public final class IssuerViewLookup extends h_2 implements za.a_2 {

    public final int type;
    public final IssuerView view;

    public IssuerViewLookup(IssuerView view, int type) {
        super(0);
        this.type = type;
        this.view = view;
    }

    @Override
    public final Object h() {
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
