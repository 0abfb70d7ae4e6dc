package app.rating;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import authenticator.app.otp.mfa.authentication.R;

import runnables.RatingRunnable;

/**
 * Handles a tap on the star at index rating, which must be 0–4. It halts the intro animations,
 * redraws all five stars and the face, and enables the continue button.
 */
public final class StarClickListener implements View.OnClickListener {
    public final Button button;
    public final RateAppDialog dialog;
    public final int rating;
    public final ImageView[] startImageViews;
    public final ImageView[] starBgImageViews;
    public final ImageView faceImageView;
    public final ImageView imageView;

    @Override
    public final void onClick(View view) {
        RateAppDialog rateAppDialogToRate = this.dialog;
        int n = RateAppDialog.NO_ACTION;
        Button button = this.button;
        button.setEnabled(true);
        // Pending pop-in posts are dropped first. Listeners are removed before cancel because
        // cancel also fires onAnimationEnd, and StarAnimatorListener would then reset the stars
        // this click just drew.
        rateAppDialogToRate.handler.removeCallbacksAndMessages(null);
        for (AnimatorSet animatorSet : rateAppDialogToRate.starAnimators) {
            animatorSet.removeAllListeners();
            animatorSet.cancel();
        }
        int rating = this.rating;
        // Fill every star up to and including the chosen one
        if (rating >= 0) {
            int n2 = 0;
            while (true) {
                ImageView imageView3 = this.startImageViews[n2];
                imageView3.setScaleX(1.0f);
                imageView3.setScaleY(1.0f);
                imageView3.setImageResource(R.drawable.webp_rate_star_filled);
                this.starBgImageViews[n2].setVisibility(8);
                if (n2 == rating) break;
                ++n2;
            }
        }
        // Only indexes up to 3 are cleared here, because the fifth star gets its own styling
        // below. Example: rating 1 fills 0–1, empties 2–3 and outlines 4.
        for (int n4 = rating + 1; n4 < 4; n4++) {
            ImageView imageView4 = this.startImageViews[n4];
            imageView4.setScaleX(1.0f);
            imageView4.setScaleY(1.0f);
            imageView4.setImageResource(R.drawable.ic_rate_star_empty);
            this.starBgImageViews[n4].setVisibility(8);
        }
        // Unless the fifth star was picked, it stays outlined with its background shown at full
        // size and opacity.
        if (rating < 4) {
            ImageView lastStar = this.startImageViews[4];
            lastStar.setImageResource(R.drawable.ic_rate_star_stroke);
            lastStar.setScaleX(1.0f);
            lastStar.setScaleY(1.0f);
            View view2 = this.starBgImageViews[4];
            view2.setAlpha(1.0f);
            view2.setVisibility(0);
            view2.setScaleX(1.0f);
            view2.setScaleY(1.0f);
        }
        // Rating 3 gives webp_face_unhappy, 4 gives webp_face_happy, and 0–2 give webp_face_sad.
        Object object = 3 == rating ? Integer.valueOf(R.drawable.webp_face_unhappy) : (4 == rating ? Integer.valueOf(R.drawable.webp_face_happy) : Integer.valueOf(R.drawable.webp_face_sad));
        this.faceImageView.setImageResource(((Integer)object).intValue());
        object = new RatingRunnable(button, rating, 2);
        // Posted through the tapped star, so it runs on the UI thread after this click returns.
        this.imageView.post((Runnable)object);
    }

    public StarClickListener(Button button, RateAppDialog rateAppDialog1, int n, ImageView[] imageViewArray, ImageView[] imageViewArray2, ImageView imageView, ImageView imageView2) {
        this.button = button;
        this.dialog = rateAppDialog1;
        this.rating = n;
        this.startImageViews = imageViewArray;
        this.starBgImageViews = imageViewArray2;
        this.faceImageView = imageView;
        this.imageView = imageView2;
    }
}
