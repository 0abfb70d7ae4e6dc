package exit;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import authenticator.app.otp.mfa.authentication.R;

/** Asks before the app is left with Back; leaving finishes the home screen. */
public final class ExitNativeDialog extends DialogFragment {


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(requireContext())
                .setMessage(R.string.exit_app)
                .setPositiveButton(R.string.exit, (dialog, which) -> requireActivity().finish())
                .setNegativeButton(R.string.cancel, null)
                .create();
    }
}
