/*
 * Draws the rating picked by a tap on one star and readies the continue button. It first stops all
 * pending posts and animations in RateAppDialog so no intro or pulse redraws over the chosen
 * state. Stars up to the tapped one are filled, the rest are emptied, and the fifth keeps its
 * outlined, highlighted look unless it was the one tapped. The face image follows the rating.
 */
package app.rating;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import authenticator.app.otp.mfa.authentication.R;

import runnables.RatingRunnable;

public final class StarClickListener implements View.OnClickListener {
    public final Button button;
    public final RateAppDialog dialog;
    /**
     * Zero-based: 0 is the first star and 4 the fifth.
     */
    public final int rating;
    public final ImageView[] starImageViews;
    public final ImageView[] starBgImageViews;
    public final ImageView faceImageView;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        RateAppDialog rateAppDialog = this.dialog;
        this.button.setEnabled(true);
        // A null token removes every pending callback and message, dropping intro posts that have
        // not yet fired.
        rateAppDialog.handler.removeCallbacksAndMessages(null);
        for (AnimatorSet animatorSet : rateAppDialog.starAnimators) {
            // Listeners go before cancel because cancel also fires onAnimationEnd, which would
            // otherwise run StarAnimatorListener and reset the stars to empty.
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        int rating = this.rating;
        // Fill every star up to and including the chosen one
        if (rating >= 0) {
            int star = 0;
            while (true) {
                ImageView starView = this.starImageViews[star];
                starView.setScaleX(1.0f);
                starView.setScaleY(1.0f);
                starView.setImageResource(R.drawable.webp_rate_star_filled);
                this.starBgImageViews[star].setVisibility(View.GONE);
                // For rating 2, stars 0, 1 and 2 are filled and the loop stops.
                if (star == rating) break;
                ++star;
            }
        }
        // The bound is 4, not 5, because the fifth star is styled separately below.
        for (int star = rating + 1; star < 4; star++) {
            ImageView starView = this.starImageViews[star];
            starView.setScaleX(1.0f);
            starView.setScaleY(1.0f);
            starView.setImageResource(R.drawable.ic_rate_star_empty);
            this.starBgImageViews[star].setVisibility(View.GONE);
        }
        // At rating 4 the first loop already filled the fifth star, so this block is skipped.
        if (rating < 4) {
            ImageView lastStar = this.starImageViews[4];
            lastStar.setImageResource(R.drawable.ic_rate_star_stroke);
            lastStar.setScaleX(1.0f);
            lastStar.setScaleY(1.0f);
            View lastStarBackground = this.starBgImageViews[4];
            lastStarBackground.setAlpha(1.0f);
            lastStarBackground.setVisibility(View.VISIBLE);
            lastStarBackground.setScaleX(1.0f);
            lastStarBackground.setScaleY(1.0f);
        }
        // Rating 3 (four stars) shows the unhappy face, 4 the happy face and 0 to 2 the sad face.
        this.faceImageView.setImageResource(3 == rating ? R.drawable.webp_face_unhappy : (4 == rating ? R.drawable.webp_face_happy : R.drawable.webp_face_sad));
        // Posting on the tapped star's view runs the RatingRunnable on the main thread after the
        // current pass finishes.
        this.imageView.post(new RatingRunnable(this.button, rating, 2));
    }

    public StarClickListener(Button button, RateAppDialog dialog, int rating, ImageView[] starImageViews, ImageView[] starBgImageViews, ImageView faceImageView, ImageView imageView) {
        this.button = button;
        this.dialog = dialog;
        this.rating = rating;
        this.starImageViews = starImageViews;
        this.starBgImageViews = starBgImageViews;
        this.faceImageView = faceImageView;
        this.imageView = imageView;
    }
}
