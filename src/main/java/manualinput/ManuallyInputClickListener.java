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


/**
 * Click handler for the manual input screen. Kind 0 closes it; any other kind validates the fields
 * and saves the entry.
 */
public final class ManuallyInputClickListener implements View.OnClickListener {
    public final ManuallyInputActivity activity;
    public final int kind;

    public ManuallyInputClickListener(ManuallyInputActivity manually_input_activity, int i) {
        this.kind = i;
        this.activity = manually_input_activity;
    }

    @Override
    public final void onClick(View view) {
        final int i = this.kind;
        ManuallyInputActivity manually_input_activity = this.activity;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(manually_input_activity, "this$0");
                manually_input_activity.finish();
                break;
            default:
                Intrinsics.checkNotNullParameter(manually_input_activity, "this$0");
                final String account = manually_input_activity.getAccountEditText().getText().toString();
                TextView textView;
                // Account is checked before key. Only the first empty field gets the error
                // background, and nothing is saved. Only length is checked, so whitespace-only
                // input passes.
                if (account.length() == 0) {
                    textView = manually_input_activity.getAccountEditText();
                } else {
                    Object obj = manually_input_activity.keyEditText.getValue();
                    Intrinsics.checkNotNullExpressionValue(obj, "<get-keyEditText>(...)");
                    String key = ((EditText) obj).getText().toString();
                    if (key.length() == 0) {
                        obj = manually_input_activity.keyEditText.getValue();
                        Intrinsics.checkNotNullExpressionValue(obj, "<get-keyEditText>(...)");
                        textView = (EditText) obj;
                    } else {
                        obj = manually_input_activity.footerView.getValue();
                        Intrinsics.checkNotNullExpressionValue(obj, "<get-issuer>(...)");
                        final String issuer = ((TextView) obj).getText().toString();
                        obj = manually_input_activity.hintView.getValue();
                        Intrinsics.checkNotNullExpressionValue(obj, "<get-backCodesEditTex>(...)");
                        final String backCodes = ((EditText) obj).getText().toString();
                        Intrinsics.checkNotNullParameter(issuer, "issuer");
                        Intrinsics.checkNotNullParameter(backCodes, "backCodes");
                        // The id is "totp" followed by the raw key. For example, key "ABC" gives
                        // "totpABC", so the same key always gives the same id.
                        final String entryId = "totp".concat(key);
                        Locale root = Locale.ROOT;
                        // Stored lower-case as "sha1". Locale.ROOT keeps the result the same under
                        // any default locale, such as Turkish, where "I" lowers differently.
                        final String algorithm = "SHA1".toLowerCase(root);
                        Intrinsics.checkNotNullExpressionValue(algorithm, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                        final EntryData entry_data = new EntryData(entryId, "totp", key, 6, 30, 1L, issuer, account, algorithm, "", "", backCodes, Long.MAX_VALUE);
                        // The save runs as a coroutine. The return skips the error highlight
                        // below.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(manually_input_activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> SaveEntryContinuationKt.saveEntryContinuation(manually_input_activity, entry_data, continuation));
                        return;
                    }
                }
                // Reached only when account or key was empty.
                textView.setBackgroundResource(R.drawable.bg_1a027dd4_corner_12_stroke_1_error);
        }
    }
}
