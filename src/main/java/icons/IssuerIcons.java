package icons;

import java.util.HashMap;

import authenticator.app.otp.mfa.authentication.R;

/**
 * The known issuers and their icons. "Default" is the fallback: for it the issuer's first letter is
 * shown instead.
 */
public final class IssuerIcons {

    public static final HashMap<String, Integer> iconIdMap = new HashMap<>();

    static {
        iconIdMap.put("Default", R.drawable.thumb_default);
        iconIdMap.put("Google", R.drawable.ic_issuer_google);
        iconIdMap.put("Microsoft", R.drawable.ic_issuer_microsoft);
        iconIdMap.put("GitHub", R.drawable.ic_issuer_github);
        iconIdMap.put("Facebook", R.drawable.ic_issuer_facebook);
        iconIdMap.put("Amazon", R.drawable.ic_issuer_amazon);
        iconIdMap.put("Dropbox", R.drawable.ic_issuer_dropbox);
    }
}
