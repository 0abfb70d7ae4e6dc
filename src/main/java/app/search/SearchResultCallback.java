/*
 * Handles activity results for the search screen. It either turns a returned scan text into an
 * entry and opens its detail screen, or, after an OK result from another screen, opens the
 * scanner. Both paths launch follow-up screens through a launcher kept in a shared reference,
 * which is read only when a result arrives, so the launcher can be assigned after the callback is
 * built. Parse failures and empty scans are shown to the user as an invalid-QR message.
 */
package app.search;

import app.database.entries.UriParser;

import app.backup2.EventLog;

import kotlin.jvm.internal.Ref;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import authenticator.app.otp.mfa.authentication.R;


import com.app.authentictor.database.EntryData;
import com.app.authentictor.detail.DetailActivity;
import com.app.authentictor.invalid.InvalidActivity;
import com.app.authentictor.scan.ScanActivity;
import com.app.authentictor.search.SearchActivity;


import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;



public final class SearchResultCallback implements ActivityResultCallback {
    // Selects which activity result this callback handles.
    public final int index;
    public final SearchActivity activity;
    /**
     * A mutable reference holding the ActivityResultLauncher; its element is read at result time
     * and may still be null in case 0.
     */
    public final Ref.ObjectRef launcher;

    public SearchResultCallback(SearchActivity searchActivity, Ref.ObjectRef activityLauncher, int index) {
        this.index = index;
        this.activity = searchActivity;
        this.launcher = activityLauncher;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        Ref.ObjectRef activityLauncher = this.launcher;
        SearchActivity searchActivity = this.activity;
        switch (this.index) {
            // Index 0 handles the result of a scan.
            case 0:
                ActivityResult scanResult = (ActivityResult) obj;
                // Any code other than RESULT_OK, such as a cancel, is ignored without a message.
                if (scanResult.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = scanResult.getData();
                    String scanned = intent != null ? intent.getStringExtra("SCAN_RESULT") : null;
                    // A missing intent, a missing extra or an empty string all count as a failed
                    // scan. That case shows the message and logs "scanned_failed" with error_code
                    // 3.
                    if (scanned == null || scanned.length() == 0) {
                        searchActivity.showMessage(R.string.invalid_qr_code);
                        Bundle bundle = new Bundle();
                        bundle.putInt("error_code", 3);
                        AnalyticsHelper.logEvent(bundle, "scanned_failed");
                        return;
                    }
                    try {
                        if (scanned == null) {
                            scanned = "";
                        }
                        EntryData entry = UriParser.parse(scanned);
                        // An Empty entry means the text could not be parsed into an entry. The raw
                        // text is then handed to InvalidActivity so the user can see what was
                        // scanned.
                        if (Intrinsics.areEqual(entry, EntryData.Empty)) {
                            searchActivity.showMessage(R.string.invalid_qr_code);
                            Intent invalidIntent = new Intent(searchActivity, InvalidActivity.class);
                            invalidIntent.putExtra("KEY_SCAN_RESULT", scanned);
                            ActivityResultLauncher resultLauncher = (ActivityResultLauncher) activityLauncher.element;
                            // If no launcher has been stored yet, only the message is shown.
                            if (resultLauncher != null) {
                                resultLauncher.launch(invalidIntent);
                                return;
                            }
                            return;
                        }
                        // A valid entry opens its detail screen, is written to the event log, and
                        // starts an update coroutine. The coroutine runs in the activity's
                        // lifecycle scope, so it is cancelled when that lifecycle is destroyed.
                        Intent detailIntent = new Intent(searchActivity, DetailActivity.class);
                        detailIntent.putExtra("EXTRA_ENTRY", entry);
                        searchActivity.startActivity(detailIntent);
                        EventLog.log(entry.toString());
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EntryUpdateCoroutine(entry).invoke(continuation));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        searchActivity.showMessage(R.string.invalid_qr_code);
                        return;
                    }
                } else {
                    return;
                }
            // Every index other than 0 handles an OK result by opening the scanner, with
            // orientation unlocked and the beep off. The launcher element is dereferenced without
            // a check here, so it must be set before such a result arrives.
            default:
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent scanIntent = new Intent(searchActivity, ScanActivity.class);
                    scanIntent.putExtra("SCAN_ORIENTATION_LOCKED", false);
                    scanIntent.putExtra("BEEP_ENABLED", false);
                    ((ActivityResultLauncher) activityLauncher.element).launch(scanIntent);
                    return;
                }
                return;
        }
    }
}
