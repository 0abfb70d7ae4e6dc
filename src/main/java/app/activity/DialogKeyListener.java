package app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final DialogFragment owner;

    public DialogKeyListener(DialogFragment dialogFragment, int mode) {
        this.mode = mode;
        this.owner = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent keyEvent) {
        DialogFragment owner = this.owner;
        switch (this.mode) {
            default:
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) owner;
                Intrinsics.checkNotNullParameter(loadingDialogFragment, "this$0");
                // Back finishes the host activity rather than just closing the dialog, and the
                // event is consumed. Other keys return false so the default handling applies.
                if (keyCode != KeyEvent.KEYCODE_BACK) {
                    return false;
                }
                Activity activity = loadingDialogFragment.getActivity();
                if (activity != null) {
                    activity.finish();
                }
                return true;
        }
    }
}
