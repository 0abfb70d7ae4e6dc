package webview;

import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.web.WebActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one view of the web screen by kind: 0 the title, 1 back, 2 the web view.
 */
public final class WebViewLookup extends Lambda implements Function0 {
    private static final int[] IDS = {R.id.title, R.id.back, R.id.web_view};
    public final WebActivity activity;
    public final int kind;

    public WebViewLookup(WebActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return activity.findViewById(IDS[kind]);
    }
}
