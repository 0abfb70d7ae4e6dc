/*
 * Runs when the intro animation of the fifth star finishes and turns the dialog into its waiting
 * state. The first four stars become empty with hidden backgrounds, and the fifth gets an outlined
 * image and a repeating scale pulse. The pulse set replaces slot 4 of the dialog's animator array,
 * which ties it to the cancel loop of StarClickListener.
 */
package app.rating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

import authenticator.app.otp.mfa.authentication.R;

import app.backup.AnimatorCallback;

public final class StarAnimatorListener implements Animator.AnimatorListener {
    public final ImageView[] starBgImageViews;
    public final ImageView[] extraStarBgViews;
    public final RateAppDialog dialog;
    public final ImageView[] starImageViews;

    @Override
    public final void onAnimationEnd(Animator animator) {
        // star counts 0 to 4 alongside the views, so index 4 selects the fifth star.
        int star = 0;
        for (ImageView imageView : this.starImageViews) {
            int next = star + 1;
            if (star == 4) {
                // The last star keeps pulsing to invite a rating
                AnimatorSet animatorSet = new AnimatorSet();
                // Storing the new set in the dialog lets a later star tap cancel the pulse.
                this.dialog.starAnimators[4] = animatorSet;
                imageView.setImageResource(R.drawable.ic_rate_star_stroke);
                animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1.0f, 1.2f}), ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1.0f, 1.2f}), ObjectAnimator.ofFloat(this.starBgImageViews[star], "scaleX", new float[]{1.0f, 1.2f}), ObjectAnimator.ofFloat(this.starBgImageViews[star], "scaleY", new float[]{1.0f, 1.2f}));
                // CycleInterpolator(2) runs two sine cycles in 1400 ms, so the scale swings from
                // 1.0 up to 1.2, down to 0.8 and back, twice.
                animatorSet.setInterpolator(new CycleInterpolator(2.0f));
                animatorSet.setDuration(1400L);
                // The pulse waits 500 ms after the intro ends before it starts.
                animatorSet.setStartDelay(500L);
                animatorSet.start();
                animatorSet.addListener(new AnimatorCallback(1, animatorSet));
            } else {
                // Indexes 0 to 3 return to the unrated look, leaving only the fifth star
                // highlighted.
                imageView.setImageResource(R.drawable.ic_rate_star_empty);
                this.starBgImageViews[star].setVisibility(View.GONE);
            }
            star = next;
        }
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        for (ImageView imageView : this.extraStarBgViews) {
        }
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    /**
     * The arguments arrive in a different order from the field declarations.
     */
    public StarAnimatorListener(ImageView[] starImageViews, RateAppDialog dialog, ImageView[] starBgImageViews, ImageView[] extraStarBgViews) {
        this.starImageViews = starImageViews;
        this.dialog = dialog;
        this.starBgImageViews = starBgImageViews;
        this.extraStarBgViews = extraStarBgViews;
    }
}
