/*
 * Handles the two activity results that BaseActivity registers, with mode 0 for the permission
 * request and any other mode for the PIN check. A denied permission or a wrong PIN shows a message
 * through a TaskRunnable on the UI thread. A correct PIN runs the success callback stored by
 * requestPin; a wrong one runs the fail callback.
 */
package app.activity;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;
import app.tasks.TaskRunnable;
import authenticator.app.otp.mfa.authentication.R;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback implements ActivityResultCallback {
    public final int mode;
    public final BaseActivity owner;

    public ResultCallback(BaseActivity owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        BaseActivity baseActivity = this.owner;
        switch (this.mode) {
            // For RequestPermission the result is a Boolean meaning granted; only a denial leads
            // to any action.
            case 0:
                Boolean isGranted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "it");
                if (!isGranted.booleanValue()) {
                    baseActivity.showMessage(R.string.no_permission);
                    return;
                }
                return;
            default:
                // For StartActivityForResult the result carries PinActivity's result code.
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                // Any code other than RESULT_OK, cancel included, counts as a wrong PIN.
                if (activityResult.getResultCode() == Activity.RESULT_OK) {
                    Function0 onSuccess = baseActivity.pendingPinCallback;
                    if (onSuccess != null) {
                        onSuccess.invoke();
                    }
                } else {
                    String message = baseActivity.getString(R.string.pin_code_is_wrong);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.pin_code_is_wrong)");
                    // Shown before the fail callback runs.
                    baseActivity.runOnUiThread(new TaskRunnable(baseActivity, 5, message));
                    Function0 onFail = baseActivity.pinFailCallback;
                    if (onFail != null) {
                        onFail.invoke();
                    }
                }
                // Only the success callback is cleared here; requestPin sets both callbacks again
                // on its next call.
                baseActivity.pendingPinCallback = null;
                return;
        }
    }
}
