/*
 * Builds the non-cancelable "do you like the app" prompt. Its two buttons each get a
 * LikeAppClickListener carrying the owner and an action code.
 */
package app.rating;

import android.graphics.Color;
import android.os.Bundle;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import authenticator.app.otp.mfa.authentication.R;

public final class LikeAppDialog
        extends DialogFragment {

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        TextView textView = view.findViewById(R.id.title);
        String appName = this.requireContext().getResources().getString(R.string.app_name);
        // The app name is formatted into the question string's placeholder.
        textView.setText(this.requireContext().getResources().getString(R.string.do_you_like_s_app, appName));
        ((Button)view.findViewById(R.id.btn_yes)).setOnClickListener(new LikeAppClickListener(this, 0));
        ((TextView)view.findViewById(R.id.btn_no)).setOnClickListener(new LikeAppClickListener(this, 1));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialog_like_app, viewGroup);
        // Turning cancel off on both the fragment and its existing dialog blocks dismissal by back
        // press or an outside tap, so the user has to choose a button.
        this.setCancelable(false);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            dialog.setCancelable(false);
        }
        dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background lets the layout draw its own shape without the
                // default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Feature 1 is Window.FEATURE_NO_TITLE, which hides the dialog's title bar.
                window.requestFeature(1);
            }
        }
        return view;
    }
}
