package app.detail.actions;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import authenticator.app.otp.mfa.authentication.R;

import app.callbacks.Callback;
import app.common.Checks;
import app.defaults.DefaultCallbacks;
import app.sync.BooleanFlow;
import app.sync.BooleanFlows;

public final class ExportGuideDialog extends androidx.fragment.app.n_2 {
    public static final BooleanFlow logger = BooleanFlows.create();
    /**
     * Defaults to DefaultCallbacks.EMPTY, so the delete click can invoke it even when no callback
     * was assigned.
     */
    public Callback callback = DefaultCallbacks.EMPTY;

    public ExportGuideDialog() {
        super(R.layout.dialog_export_guide);
    }

    @Override
    public final void H(View view) {
        Checks.checkNotNullParameter(view, "view");
        Dialog dialog = this.x0;
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent ARGB, which clears the dialog window's default
                // background.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        // Index 0 wires the export action and index 1 the delete action; the indexes must match
        // ExportDialogClickListener.
        view.findViewById(R.id.btn_export).setOnClickListener(new ExportDialogClickListener(this, 0));
        view.findViewById(R.id.tv_delete).setOnClickListener(new ExportDialogClickListener(this, 1));
    }
}
