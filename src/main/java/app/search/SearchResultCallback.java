package app.search;

import app.database.entries.UriParser;

import app.backup2.EventLog;

import kotlin.jvm.internal.Ref;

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

import java.util.ArrayList;

import app.analytics.AnalyticsHelper;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;



/**
 * One callback class serves two activity results. Index 0 handles a returned scan. Any other index
 * opens the scanner when the previous result was OK.
 */
public final class SearchResultCallback implements ActivityResultCallback {
    // Selects which activity result this callback handles.
    public final int index;
    public final SearchActivity activity;
    public final Ref.ObjectRef launcher;

    public SearchResultCallback(SearchActivity searchActivity, Ref.ObjectRef activityLauncher, int i) {
        this.index = i;
        this.activity = searchActivity;
        this.launcher = activityLauncher;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.index;
        Ref.ObjectRef activityLauncher = this.launcher;
        SearchActivity searchActivity = this.activity;
        switch (i) {
            case 0:
                ActivityResult scanResult = (ActivityResult) obj;
                // -1 is Activity.RESULT_OK. Any other code, such as a cancel, is ignored without a
                // message.
                if (scanResult.getResultCode() == -1) {
                    Intent intent = scanResult.getData();
                    String stringExtra = intent != null ? intent.getStringExtra("SCAN_RESULT") : null;
                    // Missing or empty scan text shows the invalid-code message and logs
                    // "scanned_failed" with error_code 3. No screen is opened.
                    if (stringExtra == null || stringExtra.length() == 0) {
                        searchActivity.showMessage(R.string.invalid_qr_code);
                        Bundle bundle = new Bundle();
                        bundle.putInt("error_code", 3);
                        AnalyticsHelper.logEvent(bundle, "scanned_failed");
                        return;
                    }
                    try {
                        if (stringExtra == null) {
                            stringExtra = "";
                        }
                        EntryData parse = UriParser.parse(stringExtra);
                        // A parse result equal to EntryData.Empty counts as unrecognised. The raw
                        // text goes to InvalidActivity. If the launcher is not registered, only
                        // the message is shown.
                        if (Intrinsics.areEqual(parse, EntryData.Empty)) {
                            searchActivity.showMessage(R.string.invalid_qr_code);
                            Intent intent2 = new Intent(searchActivity, InvalidActivity.class);
                            intent2.putExtra("KEY_SCAN_RESULT", stringExtra);
                            ActivityResultLauncher resultLauncher = (ActivityResultLauncher) activityLauncher.element;
                            if (resultLauncher != null) {
                                resultLauncher.launch(intent2);
                                return;
                            }
                            return;
                        }
                        // The detail screen starts first. The event log entry and the coroutine
                        // launched in the activity's lifecycle scope follow it.
                        Intent intent3 = new Intent(searchActivity, DetailActivity.class);
                        intent3.putExtra("EXTRA_ENTRY", parse);
                        searchActivity.startActivity(intent3);
                        ArrayList arrayList = EventLog.logBeans;
                        EventLog.log(parse.toString());
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(searchActivity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new EntryUpdateCoroutine(parse).invoke(continuation));
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        searchActivity.showMessage(R.string.invalid_qr_code);
                        return;
                    }
                } else {
                    return;
                }
            default:
                ActivityResult result = (ActivityResult) obj;
                if (result.getResultCode() == -1) {
                    // The scanner opens with orientation unlocked and the beep off, through the
                    // same launcher as case 0.
                    Intent intent4 = new Intent(searchActivity, ScanActivity.class);
                    intent4.putExtra("SCAN_ORIENTATION_LOCKED", false);
                    intent4.putExtra("BEEP_ENABLED", false);
                    ((ActivityResultLauncher) activityLauncher.element).launch(intent4);
                    return;
                }
                return;
        }
    }
}
