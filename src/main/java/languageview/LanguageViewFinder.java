package languageview;

import authenticator.app.otp.mfa.authentication.R;
import com.app.authentictor.language.LanguageActivity;
import views.ActivityViewLookup;

/**
 * Finds one view of the language screen by kind: 0 the ad, 1 the done button, 2 the radio group.
 */
public final class LanguageViewFinder extends ActivityViewLookup {
    private static final int[] IDS = {R.id.ad, R.id.done, R.id.rg_language};

    public LanguageViewFinder(LanguageActivity activity, int kind) {
        super(activity, IDS, kind);
    }
}
