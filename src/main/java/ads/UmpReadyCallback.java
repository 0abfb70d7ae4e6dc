/*
 * Handles dismissal of the consent form: it logs a timestamped ready marker, calls the stored
 * callback, and then logs whether ads can be requested together with any form error. The callback
 * runs whether or not error is null.
 */
package ads;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.backup2.EventLog;


public final class UmpReadyCallback implements ConsentForm.OnConsentFormDismissedListener {
    public final Function0 callback;

    @Override
    public final void onConsentFormDismissed(final FormError error) {
        final Function0 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$callback");
        StringBuilder message = new StringBuilder();
        message.append("AdTime,\n ump2 ready ");
        message.append(System.currentTimeMillis());
        EventLog.log("AdManager", message.toString());
        final ConsentInformation consentInformation = AdManager.getConsentInformation();
        if (consentInformation != null) {
            consentInformation.canRequestAds();
        }
        callback.invoke();
        final ConsentInformation consentInformation2 = AdManager.getConsentInformation();
        final Object canRequestAds = consentInformation2 != null ? Boolean.valueOf(consentInformation2.canRequestAds()) : null;
        // Logs null for canRequestAds when there is no consent information, followed by the error
        // text, which reads null after a dismissal without error.
        EventLog.log(String.valueOf(canRequestAds) + error);
    }

    public UmpReadyCallback(final Function0 callback) {
        this.callback = callback;
    }
}
