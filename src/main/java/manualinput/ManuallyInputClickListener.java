/*
 * Handles the buttons on ManuallyInputActivity by kind: kind 0 closes the activity, and any other
 * kind checks the form and saves a new entry. The check looks at the account field, then the key
 * field, and marks the first empty one with an error background. Only when both hold text are the
 * issuer label and the back-codes field read, an EntryData built and the save launched on the
 * activity's lifecycle coroutine scope.
 */
package manualinput;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.database.EntryData;
import com.app.authentictor.manually.ManuallyInputActivity;

import java.util.Locale;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;


public final class ManuallyInputClickListener implements View.OnClickListener {
    public final ManuallyInputActivity activity;
    public final int kind;

    public ManuallyInputClickListener(ManuallyInputActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ManuallyInputActivity manuallyInputActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(manuallyInputActivity, "this$0");
                manuallyInputActivity.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(manuallyInputActivity, "this$0");
                final String account = manuallyInputActivity.getAccountEditText().getText().toString();
                TextView textView;
                // Only an empty string fails; text made only of spaces passes. With both fields
                // empty only the account is marked, since the key is not checked until the account
                // passes.
                if (account.length() == 0) {
                    textView = manuallyInputActivity.getAccountEditText();
                } else {
                    Object field = manuallyInputActivity.keyEditText.getValue();
                    Intrinsics.checkNotNullExpressionValue(field, "<get-keyEditText>(...)");
                    String key = ((EditText) field).getText().toString();
                    if (key.length() == 0) {
                        field = manuallyInputActivity.keyEditText.getValue();
                        Intrinsics.checkNotNullExpressionValue(field, "<get-keyEditText>(...)");
                        textView = (EditText) field;
                    } else {
                        field = manuallyInputActivity.footerView.getValue();
                        Intrinsics.checkNotNullExpressionValue(field, "<get-issuer>(...)");
                        final String issuer = ((TextView) field).getText().toString();
                        field = manuallyInputActivity.hintView.getValue();
                        Intrinsics.checkNotNullExpressionValue(field, "<get-backCodesEditTex>(...)");
                        final String backCodes = ((EditText) field).getText().toString();
                        Intrinsics.checkNotNullParameter(issuer, "issuer");
                        Intrinsics.checkNotNullParameter(backCodes, "backCodes");
                        // The id is the prefix totp joined to the key; for example, the key ABCD
                        // gives totpABCD.
                        final String entryId = "totp".concat(key);
                        // Lowercasing with Locale.ROOT gives sha1 under any device locale.
                        final String algorithm = "SHA1".toLowerCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(algorithm, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        // All other values are fixed constants; the issuer is whatever text the
                        // issuer view shows at this moment, as set by IssuerUpdateContinuation.
                        final EntryData entry = new EntryData(entryId, "totp", key, 6, 30, 1L, issuer, account, algorithm, "", "", backCodes, Long.MAX_VALUE);
                        // The launch is tied to the activity's lifecycle, so the save is cancelled
                        // if the activity is destroyed first; the return skips the error marking.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(manuallyInputActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> SaveEntryContinuationKt.saveEntryContinuation(manuallyInputActivity, entry, continuation));
                        return;
                    }
                }
                textView.setBackgroundResource(R.drawable.bg_1a027dd4_corner_12_stroke_1_error);
        }
    }
}
