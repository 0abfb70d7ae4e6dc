/*
 * Routes a press on either button of the like-the-app prompt: one path opens the star-rating
 * dialog and the other goes straight to the OTP hints.
 */
package app.rating;


import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.app.authentictor.detail.DetailActivity;

/**
 * Handles both buttons of LikeAppDialog. Action 0 opens RateAppDialog and any other value shows
 * the first OTP hints. In both cases owner.dismiss() runs afterwards, even when the activity
 * is not a DetailHost.
 */
public final class LikeAppClickListener implements View.OnClickListener {
    /**
     * LikeAppDialog wires 0 to the yes button and 1 to the no button; only 0 has its own branch.
     */
    public final int action;
    public final LikeAppDialog owner;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                FragmentActivity activity = this.owner.getActivity();
                DetailHost detailHost = null;
                // A detached fragment returns a null activity, which fails the instanceof test and
                // leaves nothing shown.
                if (activity instanceof DetailHost) {
                    detailHost = (DetailHost) activity;
                }
                if (detailHost != null) {
                    // The rating dialog is added to the activity's fragment manager, not this
                    // dialog's, so dismissing the owner on the next line does not remove it; its
                    // own dismissal shows the OTP hints later.
                    new RateAppDialog().show(((DetailActivity) detailHost).getSupportFragmentManager(), RateAppDialog.class.getSimpleName());
                }
                this.owner.dismiss();
                return;
            default:
                FragmentActivity activity2 = this.owner.getActivity();
                DetailHost detailHost2 = null;
                if (activity2 instanceof DetailHost) {
                    detailHost2 = (DetailHost) activity2;
                }
                if (detailHost2 != null) {
                    ((DetailActivity) detailHost2).showFirstOtpHints();
                }
                this.owner.dismiss();
                return;
        }
    }

    /**
     * The dialog comes first and the action second, the reverse of the field order.
     */
    public LikeAppClickListener(LikeAppDialog ownedLikeAppDialog, int n) {
        this.action = n;
        this.owner = ownedLikeAppDialog;
    }
}
