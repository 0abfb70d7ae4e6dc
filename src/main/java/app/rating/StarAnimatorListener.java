package app.rating;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.CycleInterpolator;
import android.widget.ImageView;

import authenticator.app.otp.mfa.authentication.R;

import app.backup.AnimatorCallback;

/**
 * Attached only to the fifth star's pop-in set, so it runs once the last star has finished
 * appearing.
 */
public final class StarAnimatorListener implements Animator.AnimatorListener {
    public final ImageView[] starBgImageViews;
    public final ImageView[] extraStarBgViews;
    public final RateAppDialog dialog;
    public final ImageView[] startImageViews;

    @Override
    public final void onAnimationEnd(Animator animator) {
        int n = 0;
        for (ImageView imageView : this.startImageViews) {
            int n2 = n + 1;
            // Stars 0–3 turn empty with hidden backgrounds, and only the fifth keeps pulsing.
            if (n == 4) {
                // The last star keeps pulsing to invite a rating
                AnimatorSet animatorSet = new AnimatorSet();
                // The slot is replaced so that StarClickListener cancels the pulse rather than the
                // finished pop-in. The new set has no StarAnimatorListener, so it cannot retrigger
                // this code.
                this.dialog.starAnimators[4] = animatorSet;
                imageView.setImageResource(R.drawable.ic_rate_star_stroke);
                animatorSet.playTogether(ObjectAnimator.ofFloat(imageView, "scaleX", new float[]{1.0f, 1.2f}), ObjectAnimator.ofFloat(imageView, "scaleY", new float[]{1.0f, 1.2f}), ObjectAnimator.ofFloat(this.starBgImageViews[n], "scaleX", new float[]{1.0f, 1.2f}), ObjectAnimator.ofFloat(this.starBgImageViews[n], "scaleY", new float[]{1.0f, 1.2f}));
                // Two sine cycles over 1400 ms give two 700 ms pulses, with the scale swinging
                // between 0.8 and 1.2 around 1.0.
                animatorSet.setInterpolator(new CycleInterpolator(2.0f));
                animatorSet.setDuration(1400L);
                animatorSet.setStartDelay(500L);
                animatorSet.start();
                animatorSet.addListener(new AnimatorCallback(1, animatorSet));
            } else {
                imageView.setImageResource(R.drawable.ic_rate_star_empty);
                int n4 = 8;
                this.starBgImageViews[n].setVisibility(n4);
            }
            n = n2;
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

    public StarAnimatorListener(ImageView[] imageViewArray, RateAppDialog dialog, ImageView[] imageViewArray2, ImageView[] imageViewArray3) {
        this.startImageViews = imageViewArray;
        this.dialog = dialog;
        this.starBgImageViews = imageViewArray2;
        this.extraStarBgViews = imageViewArray3;
    }
}
