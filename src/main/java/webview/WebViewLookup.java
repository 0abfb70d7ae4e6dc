package webview;

import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.web.WebActivity;
import views.ActivityViewLookup;

/**
 * Finds one view of the web screen by kind: 0 the title, 1 back, 2 the web view.
 */
public final class WebViewLookup extends ActivityViewLookup {
    private static final int[] IDS = {R.id.title, R.id.back, R.id.web_view};

    public WebViewLookup(WebActivity activity, int kind) {
        super(activity, IDS, kind);
    }
}
