/*
 * Receives activity results for the scan screen. Types 0 and 1 take a picked image Uri and start a
 * coroutine in the activity's lifecycle scope to process it. Every other type takes a permission
 * result and reveals the permission group when permission is denied.
 */
package app.scan2;

import android.view.View;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.Group;


import com.app.authentictor.scan.ScanActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;


public final class ScanResultCallback implements ActivityResultCallback {
    public final int type;
    public final ScanActivity activity;

    @Override
    public void onActivityResult(Object result) {
        ScanActivity activity = this.activity;
        switch (this.type) {
            case 0:
                {
                    Uri uri = (Uri) result;
                    // A null Uri starts no work, and the result is dropped.
                    if (uri != null) {
                        // Type 0 uses ProcessQrImageCoroutine and type 1 uses ProcessQrImageJob,
                        // each built with the activity and the Uri. The work is cancelled if the
                        // activity's lifecycle ends first.
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new ProcessQrImageCoroutine(activity, uri).run(continuation));
                    }
                    return;
                }
            case 1:
                {
                    Uri uri = (Uri) result;
                    if (uri != null) {
                        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                (scope, continuation) -> new ProcessQrImageJob(activity, uri).run(continuation));
                    }
                    return;
                }
            default:
                {
                    Boolean granted = (Boolean) result;
                    // Only a denial changes the screen; a grant leaves the group's visibility as
                    // it was.
                    if (!granted) {
                        ((Group) activity.permissionGroup.getValue()).setVisibility(View.VISIBLE);
                    }
                    return;
                }
        }
    }

    public ScanResultCallback(ScanActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
