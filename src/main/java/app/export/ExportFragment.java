package app.export;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import authenticator.app.otp.mfa.authentication.R;

/** The promise shown once the first entries exist: keep a backup of them. */
public final class ExportFragment extends DialogFragment {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.promise_backup)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
