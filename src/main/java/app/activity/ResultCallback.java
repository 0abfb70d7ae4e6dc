package app.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function0;
import app.tasks.TaskRunnable;
import authenticator.app.otp.mfa.authentication.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles two kinds of results, picked by mode: 0 takes a permission grant as a Boolean, any other
 * value takes the ActivityResult of a PIN screen.
 */
public final class ResultCallback implements ActivityResultCallback {
    public final int mode;
    public final BaseActivity owner;

    public ResultCallback(BaseActivity baseActivity, int i) {
        this.mode = i;
        this.owner = baseActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object obj) {
        int i = this.mode;
        BaseActivity baseActivity = this.owner;
        switch (i) {
            case 0:
                Boolean isGranted = (Boolean) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Intrinsics.checkNotNullExpressionValue(isGranted, "it");
                // A grant needs no action; only a denial tells the user.
                if (!isGranted.booleanValue()) {
                    baseActivity.showMessage(R.string.no_permission);
                    return;
                }
                return;
            default:
                ActivityResult activityResult = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(baseActivity, "this$0");
                Function0 callback = null;
                // -1 is Activity.RESULT_OK; any other code, cancel included, counts as a wrong
                // PIN.
                if (activityResult.getResultCode() == -1) {
                    Function0 callback2 = baseActivity.pendingPinCallback;
                    if (callback2 != null) {
                        callback2.invoke();
                    }
                } else {
                    String string = baseActivity.getString(R.string.pin_code_is_wrong);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.pin_code_is_wrong)");
                    baseActivity.runOnUiThread(new TaskRunnable(baseActivity, 5, string));
                    Function0 callback3 = baseActivity.pinFailCallback;
                    if (callback3 != null) {
                        callback3.invoke();
                    }
                }
                // Cleared after either outcome so that a later result cannot run the same success
                // callback again. The fail callback is left set.
                baseActivity.pendingPinCallback = callback;
                return;
        }
    }
}
