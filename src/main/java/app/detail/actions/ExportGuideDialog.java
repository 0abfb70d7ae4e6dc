/*
 * Shows a dialog fragment from R.layout.dialog_export_guide with a transparent window background.
 * The fragment attaches ExportDialogClickListener to its two buttons. The export button (index 0)
 * finishes the host activity. The delete text (index 1) runs the callback field and then dismisses
 * the dialog.
 */
package app.detail.actions;

import android.graphics.Color;
import android.os.Bundle;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import authenticator.app.otp.mfa.authentication.R;

import kotlin.jvm.functions.Function0;
import app.defaults.DefaultCallbacks;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;
import kotlin.Unit;

public final class ExportGuideDialog extends DialogFragment {
    /**
     * No replay and no extra buffer with SUSPEND, so an emit waits until every current subscriber
     * takes the value, and later subscribers never see earlier values.
     */
    public static final MutableSharedFlow<Unit> logger = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    /**
     * Starts as DefaultCallbacks.EMPTY and is run by the index-1 click listener; assign it before
     * the dialog is shown.
     */
    public Function0 callback = DefaultCallbacks.EMPTY;

    public ExportGuideDialog() {
        // Passing the layout to the DialogFragment constructor lets the fragment inflate it
        // without overriding onCreateView.
        super(R.layout.dialog_export_guide);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Clears the window's default background so only what the layout draws is visible.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Index 0 selects the finish-activity branch and index 1 the callback-and-dismiss branch
        // in ExportDialogClickListener.
        view.findViewById(R.id.btn_export).setOnClickListener(new ExportDialogClickListener(this, 0));
        view.findViewById(R.id.tv_delete).setOnClickListener(new ExportDialogClickListener(this, 1));
    }
}
