/*
 * Serves as one callback object for activity results, Play Billing purchase and config responses,
 * and consent-info updates; only onActivityResult reads kind. Consent success and failure both
 * lead to runConsentCallback, which runs the pending AdManager.consentCallback and clears it.
 * Billing config responses store the Play country code in BillingManager.pendingMessage, which
 * LayoutMetrics later compares with a country list. Activity result kind 3 writes the collected
 * EventLog entries as JSON to a chosen document and then empties them.
 */
package ads;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.billing.BillingManager;

import com.android.billingclient.api.BillingConfig;
import com.android.billingclient.api.BillingConfigResponseListener;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.app.authentictor.application.AuthApplication;
import com.app.authentictor.main.MainActivity;
import com.app.authentictor.setting.SettingActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.gson.Gson;

import app.backup2.EventLog;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

public final class MultiTypeAdapter implements ActivityResultCallback, PurchasesUpdatedListener, BillingConfigResponseListener,
        ConsentInformation.OnConsentInfoUpdateSuccessListener, ConsentInformation.OnConsentInfoUpdateFailureListener {
    /**
     * Selects the onActivityResult branch: 3 exports logs, while 2 and every other kind only cast
     * the result.
     */
    public final int kind;

    /**
     * Used for any billing config response that is not OK or has no config, so the stored country
     * code becomes empty and matches no country list entry.
     */
    public static void clearPendingMessage(BillingResult status) {
        Intrinsics.checkNotNullParameter(status, "<anonymous parameter 0>");
        BillingManager.pendingMessage = "";
    }

    /** Kind 0: the consent information is up to date; the waiting splash step goes on. */
    @Override
    public final void onConsentInfoUpdateSuccess() {
        AdManager.consentReady = true;
        EventLog.log("AdManager", "AdTime,\n ump1 ready " + System.currentTimeMillis());
        // On success the callback runs only when ads may be requested; otherwise it is left in
        // place and not cleared.
        if (AdManager.getConsentInformation() != null && AdManager.getConsentInformation().canRequestAds()) {
            runConsentCallback();
        }
    }

    /** Kind 1: the update failed; the waiting splash step goes on without consent. */
    @Override
    public final void onConsentInfoUpdateFailure(final FormError error) {
        EventLog.log("AdManager", "consent update failed: " + error.getMessage());
        // Unlike the success path, no canRequestAds check is made before running the callback.
        runConsentCallback();
    }

    private static void runConsentCallback() {
        // The field is cleared before invoking, so an update arriving during or after the call
        // finds null and cannot run the same task twice.
        Function0 task = AdManager.consentCallback;
        AdManager.consentCallback = null;
        if (task != null) {
            task.invoke();
        }
    }

    /** Kind 5: the billing config gives the Play country code. */
    @Override
    public final void onBillingConfigResponse(final BillingResult status, final BillingConfig config) {
        // Response code 0 is the Play Billing OK code.
        if (status.getResponseCode() == 0 && config != null) {
            BillingManager.pendingMessage = config.getCountryCode();
        } else {
            clearPendingMessage(status);
        }
    }

    @Override
    public final void onActivityResult(final Object result) {
        try {
            switch (kind) {
                case 2: {
                    ActivityResult activityResult = (ActivityResult) result;
                    return;
                }
                case 3: {
                    // writes the collected log entries as JSON into the chosen document
                    Uri uri = (Uri) result;
                    // A null uri means no document was chosen, and nothing is written.
                    if (uri != null) {
                        ArrayList logBeans = EventLog.logBeans;
                        Context context = AuthApplication.instance;
                        if (context != null) {
                            ContentResolver contentResolver = context.getContentResolver();
                            if (contentResolver != null) {
                                OutputStream outputStream = contentResolver.openOutputStream(uri);
                                if (outputStream != null) {
                                    try {
                                        Gson gson = new Gson();
                                        ArrayList beans = EventLog.logBeans;
                                        String json = gson.toJson(beans);
                                        Intrinsics.checkNotNullExpressionValue(json, "Gson().toJson(logBeans)");
                                        byte[] bytes = json.getBytes(Charsets.UTF_8);
                                        Intrinsics.checkNotNullExpressionValue(bytes, "this as java.lang.String).getBytes(charset)");
                                        outputStream.write(bytes);
                                        // The shared list is cleared only after the bytes are
                                        // written, so a failed write keeps the entries for another
                                        // export.
                                        beans.clear();
                                    } catch (Throwable e) {
                                        try {
                                            throw e;
                                        } finally {
                                            CloseableKt.closeFinally(outputStream, e);
                                        }
                                    }
                                    CloseableKt.closeFinally(outputStream, null);
                                }
                            }
                        }
                    }
                    return;
                }
                default: {
                    ActivityResult activityResult = (ActivityResult) result;
                    boolean trialActive = SubscribeActivity.trialActive;
                    return;
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions from openOutputStream or write propagate unchanged, since
            // onActivityResult cannot declare them.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final void onPurchasesUpdated(final BillingResult status, final List purchases) {
        Intrinsics.checkNotNullParameter(status, "billingResult");
        // Forwards purchase updates unchanged to the shared BillingManager.
        BillingManager.INSTANCE.onPurchasesUpdated(status, purchases);
    }

    public MultiTypeAdapter(int kind) {
        this.kind = kind;
    }

    // rethrows a checked exception from a callback that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Type erasure makes this cast a no-op, so the original throwable is thrown as is; the
        // RuntimeException return type only lets callers write throw sneakyThrow(x).
        throw (T) thrown;
    }
}
