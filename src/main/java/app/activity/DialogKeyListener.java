package app.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;

import androidx.fragment.app.DialogFragment;

import app.checks.Checks;
import app.dialog.ModalDialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final int mode;
    public final DialogFragment owner;

    public DialogKeyListener(DialogFragment dialogFragment, int i) {
        this.mode = i;
        this.owner = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialog, int i, KeyEvent keyEvent) {
        DialogFragment owner = this.owner;
        switch (this.mode) {
            case 0:
                LoadingDialogFragment loadingDialogFragment = (LoadingDialogFragment) owner;
                int i2 = LoadingDialogFragment.DEFAULT_MODE;
                Checks.checkNotNullParameter(loadingDialogFragment, "this$0");
                // 4 is KEYCODE_BACK. Back finishes the host activity rather than just closing the
                // dialog, and the event is consumed. Other keys return false so the default
                // handling applies.
                if (i != 4) {
                    return false;
                }
                Activity activity = loadingDialogFragment.k();
                if (activity != null) {
                    activity.finish();
                }
                return true;
            // Same behaviour as mode 0 for a ModalDialogFragment: back finishes its activity.
            default:
                ModalDialogFragment modalDialogFragment = (ModalDialogFragment) owner;
                int i3 = ModalDialogFragment.DEFAULT_MODE;
                Checks.checkNotNullParameter(modalDialogFragment, "this$0");
                if (i != 4) {
                    return false;
                }
                Activity activity2 = modalDialogFragment.k();
                if (activity2 != null) {
                    activity2.finish();
                }
                return true;
        }
    }
}
