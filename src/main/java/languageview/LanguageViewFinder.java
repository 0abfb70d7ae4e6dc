package languageview;

import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.language.LanguageActivity;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Finds one view of the language screen by kind: 0 the ad, 1 the done button, 2 the radio group.
 */
public final class LanguageViewFinder extends Lambda implements Function0 {
    private static final int[] IDS = {R.id.ad, R.id.done, R.id.rg_language};
    public final LanguageActivity activity;
    public final int kind;

    public LanguageViewFinder(LanguageActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return activity.findViewById(IDS[kind]);
    }
}
