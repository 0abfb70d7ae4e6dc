/*
 * A loading indicator in a dialog with no background that the user cannot dismiss. It is shown and
 * dismissed through BaseActivity. Touches outside the dialog and cancel requests are turned off.
 * The back key, handled by DialogKeyListener, finishes the host activity instead of closing the
 * dialog.
 */
package app.activity;

import android.graphics.Color;
import android.app.Dialog;
import android.os.Bundle;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

import authenticator.app.otp.mfa.authentication.R;
import kotlin.jvm.internal.Intrinsics;

public final class LoadingDialogFragment extends DialogFragment {

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the given container as the root; for a dialog fragment that container is
        // usually null.
        return layoutInflater.inflate(R.layout.dialog_loading, viewGroup);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The dialog exists only when the fragment is shown as a dialog, so each use is
        // null-checked.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window, so only the inflated layout is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }
        Dialog dialog4 = getDialog();
        if (dialog4 != null) {
            // Mode 0 of DialogKeyListener is the branch that handles back by finishing the
            // activity.
            dialog4.setOnKeyListener(new DialogKeyListener(this, 0));
        }
    }
}
