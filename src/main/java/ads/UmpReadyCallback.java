package ads;

import consent.ConsentState;

import consentforms.ConsentFormError;

import core.Checks;

import functions.Callback;

import app.backup2.EventLog;

import java.util.ArrayList;

public final class UmpReadyCallback {
    public final Callback callback;

    /**
     * Consent is read again after the callback runs, so the logged value reflects any change the
     * callback made.
     */
    public final void onConsentInfoUpdated(final ConsentFormError error) {
        final Callback callback = this.callback;
        Checks.checkParameter(callback, "$callback");
        ArrayList logBeans = EventLog.logBeans;
        StringBuilder str = new StringBuilder();
        str.append("AdTime,\n ump2 ready ");
        str.append(System.currentTimeMillis());
        EventLog.log("AdManager", str.toString());
        final ConsentState consentInformation = AdManager.getConsentInformation();
        if (consentInformation != null) {
            consentInformation.isGranted();
        }
        callback.invoke();
        final ConsentState consentInformation2 = AdManager.getConsentInformation();
        final Object obj = consentInformation2 != null ? Boolean.valueOf(consentInformation2.isGranted()) : null;
        // A missing consent state logs as "null", and a null error is also appended as "null".
        EventLog.logMessage(String.valueOf(obj) + error);
    }

    public UmpReadyCallback(final Callback callback) {
        this.callback = callback;
    }
}
