/*
 * Takes the Uri of the created document and, unless it is null, launches saveFileCoroutine in the
 * fragment's lifecycle scope with the activity, the Uri and the context. The loading dialog is
 * shown on the calling thread before the launch, and this class never hides it. Cancellation
 * follows the fragment's lifecycle, not the activity's.
 */
package app.backup;

import android.content.Context;
import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.LifecycleOwnerKt;

import com.app.authentictor.main.MainActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The export document the user created: all entries are written into it, behind the loading
 * dialog. No document chosen, nothing written.
 */
public final class ExportResultCallback implements ActivityResultCallback<Uri> {
    public final BackupFragment fragment;
    public final MainActivity activity;
    public final Context context;
    public final int kind;

    public ExportResultCallback(BackupFragment fragment, MainActivity activity, Context context, int kind) {
        this.fragment = fragment;
        this.activity = activity;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        if (uri == null) {
            return;
        }
        // With a null activity, no dialog is shown, but the null activity is still passed on to
        // saveFileCoroutine.
        if (activity != null) {
            activity.showLoadingDialog();
        }
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> SaveFileCoroutineKt.saveFileCoroutine(activity, uri, context, continuation));
    }
}
