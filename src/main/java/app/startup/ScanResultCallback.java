/*
 * Receives results from activities that MainActivity launched, and dispatches on a kind fixed at
 * construction. For kind 0, a RESULT_OK scan string passes three checks in turn. Missing or empty
 * text shows an error and logs scanned_failed with error_code 3. A parse equal to EntryData.Empty
 * shows an error and opens InvalidActivity, and a thrown exception shows the error after printing
 * the stack trace. A valid entry opens DetailActivity, is written to EventLog as a string and is
 * inserted by EntryInserter in a coroutine on the activity's lifecycle scope.
 */
package app.startup;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import authenticator.app.otp.mfa.authentication.R;

import app.analytics.AnalyticsHelper;
import app.database.entries.UriParser;
import app.backup2.EventLog;


import com.app.authentictor.database.EntryData;
import com.app.authentictor.detail.DetailActivity;
import com.app.authentictor.invalid.InvalidActivity;
import com.app.authentictor.main.MainActivity;
import com.app.authentictor.scan.ScanActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

/**
 * kind 0 handles a finished scan. Any other kind, on a RESULT_OK result, relaunches the scanner
 * with the interstitial ad disabled.
 */
public final class ScanResultCallback implements ActivityResultCallback {
    public final int kind;
    public final MainActivity activity;

    public ScanResultCallback(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        Intent intent;
        MainActivity mainActivity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Any result other than RESULT_OK returns silently, with no message and no event.
                if (result.getResultCode() != Activity.RESULT_OK) {
                    return;
                }
                intent = result.getData();
                // A missing data intent and a missing SCAN_RESULT extra both leave scanned null,
                // which the next check treats the same as an empty string.
                String scanned = intent != null ? intent.getStringExtra("SCAN_RESULT") : null;
                boolean isEmpty = true;
                if (scanned != null && scanned.length() != 0) {
                    isEmpty = false;
                }
                if (isEmpty) {
                    mainActivity.showMessage(R.string.invalid_qr_code);
                    Bundle bundle = new Bundle();
                    bundle.putInt("error_code", 3);
                    AnalyticsHelper.logEvent(bundle, "scanned_failed");
                    return;
                }
                // The try also covers starting DetailActivity and launching the insert. An
                // exception from any of them ends in the invalid-code message.
                try {
                    // scanned cannot be null here after the empty check, so this fallback
                    // never applies.
                    if (scanned == null) {
                        scanned = "";
                    }
                    EntryData entry = UriParser.parse(scanned);
                    // A parse equal to EntryData.Empty counts as invalid. The message still shows
                    // when invalidCodeLauncher is null and InvalidActivity is not opened.
                    if (Intrinsics.areEqual(entry, EntryData.Empty)) {
                        mainActivity.showMessage(R.string.invalid_qr_code);
                        Intent invalidIntent = new Intent(mainActivity, InvalidActivity.class);
                        invalidIntent.putExtra("KEY_SCAN_RESULT", scanned);
                        ActivityResultLauncher launcher = mainActivity.invalidCodeLauncher;
                        if (launcher != null) {
                            launcher.launch(invalidIntent);
                            return;
                        }
                        return;
                    }
                    // A null intent has already returned as empty by this point, so only the extra
                    // matters. A missing extra defaults to true, so scan_image_clicked is logged
                    // unless the scanner set it to false.
                    boolean imageClicked = intent != null && intent.getBooleanExtra("KEY_SCAN_IMAGE_CLICKED", true);
                    if (imageClicked) {
                        Bundle bundle2 = new Bundle();
                        AnalyticsHelper.logEvent(bundle2, "scan_image_clicked");
                    }
                    Intent detailIntent = new Intent(mainActivity, DetailActivity.class);
                    detailIntent.putExtra("EXTRA_ENTRY", entry);
                    // DetailActivity is started before the insert coroutine is launched, so the
                    // insert can still be pending when the detail screen opens.
                    mainActivity.startActivity(detailIntent);
                    EventLog.log(entry.toString());
                    // The callback returns without waiting for the insert. The insert is cancelled
                    // if the activity's lifecycle scope is.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EntryInserter(entry).insert(continuation));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    mainActivity.showMessage(R.string.invalid_qr_code);
                    return;
                }
            default:
                ActivityResult result2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                // Only RESULT_OK relaunches the scanner. Any other result code, or a null
                // scanLauncher, does nothing.
                if (result2.getResultCode() == Activity.RESULT_OK) {
                    ActivityResultLauncher launcher2 = mainActivity.scanLauncher;
                    if (launcher2 != null) {
                        // KEY_INTERSTITIAL_AD_ENABLE false is the one extra that differs from the
                        // scan launches in MainClickListener.
                        launcher2.launch(new Intent(mainActivity, ScanActivity.class).putExtra("SCAN_ORIENTATION_LOCKED", false).putExtra("BEEP_ENABLED", false).putExtra("KEY_INTERSTITIAL_AD_ENABLE", false));
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
