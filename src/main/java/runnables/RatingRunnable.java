package runnables;

import android.widget.Button;

import authenticator.app.otp.mfa.authentication.R;

/**
 * Posted after a star tap: five stars (rating 4) make the button ask for a Play review, fewer
 * stars a plain submit.
 */
public final class RatingRunnable implements Runnable {
    public final Button button;
    public final int rating;
    public final int kind;

    public RatingRunnable(Button button, int rating, int kind) {
        this.button = button;
        this.rating = rating;
        this.kind = kind;
    }

    @Override
    public void run() {
        button.setText(rating == 4 ? R.string.rate_on_google_play : R.string.submit);
    }
}
