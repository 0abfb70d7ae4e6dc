/*
 * Shows a five-star rating dialog whose stars scale and fade in one after another on a main-thread
 * handler. When the last star's intro ends, StarAnimatorListener empties the stars and pulses the
 * fifth. A star tap goes to StarClickListener, which clears pending posts, cancels every animator
 * and draws the chosen rating. Dismissal, by any route, shows the host activity's first OTP hints.
 */
package app.rating;

import android.graphics.Color;
import android.os.Bundle;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.app.authentictor.detail.DetailActivity;

import authenticator.app.otp.mfa.authentication.R;

import app.tasks.TaskRunnable;

import app.detail.actions.ClickHandler;

import app.click.ActionClickListener;

public final class RateAppDialog extends DialogFragment {
    /**
     * One set per star, indexed like the star views; StarAnimatorListener later swaps slot 4 for
     * its pulse set, so cancelling the array still reaches it.
     */
    public final AnimatorSet[] starAnimators;
    /**
     * Holds the delayed pop-in posts so a star tap can drop them all at once.
     */
    public final Handler handler;

    public RateAppDialog() {
        this.starAnimators = new AnimatorSet[]{new AnimatorSet(), new AnimatorSet(), new AnimatorSet(), new AnimatorSet(), new AnimatorSet()};
        this.handler = new Handler(Looper.getMainLooper());
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialog_rate_app, viewGroup);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.requestFeature(1);
            }
        }
        // The same cancel rule as the like prompt: only the close icon, continue button or a star
        // path ends the dialog.
        this.setCancelable(false);
        if ((dialog = this.getDialog()) != null) {
            dialog.setCancelable(false);
        }
        return view;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        View view1 = view.findViewById(R.id.start_1);
        View view2 = view.findViewById(R.id.start_2);
        View view3 = view.findViewById(R.id.start_3);
        View view4 = view.findViewById(R.id.start_4);
        View view5 = view.findViewById(R.id.start_5);
        ImageView[] imageViewArray = new ImageView[]{(ImageView)view1, (ImageView)view2, (ImageView)view3, (ImageView)view4, (ImageView)view5};
        View bgView1 = view.findViewById(R.id.star_bg_1);
        View bgView2 = view.findViewById(R.id.star_bg_2);
        View bgView3 = view.findViewById(R.id.star_bg_3);
        View bgView4 = view.findViewById(R.id.star_bg_4);
        View bgView5 = view.findViewById(R.id.star_bg_5);
        ImageView[] starBgViews = new ImageView[]{(ImageView)bgView1, (ImageView)bgView2, (ImageView)bgView3, (ImageView)bgView4, (ImageView)bgView5};
        ImageView faceImageView = (ImageView)view.findViewById(R.id.iv_face);
        Button button = (Button)view.findViewById(R.id.btn_continue);
        int n = 0;
        while (n < 5) {
            ImageView star = imageViewArray[n];
            // n, 0 to 4, becomes the zero-based rating of the star being wired.
            StarClickListener starClickListener = new StarClickListener(button, this, n, imageViewArray, starBgViews, faceImageView, star);
            star.setOnClickListener(starClickListener);
            // Stars grow from 35% to full size; only the background scale animators get the 1000
            // ms duration, the rest keep their default.
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(star, "scaleX", new float[]{0.35f, 1.0f});
            ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(star, "scaleY", new float[]{0.35f, 1.0f});
            ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(starBgViews[n], "scaleX", new float[]{0.35f, 1.0f});
            objectAnimator3.setDuration(1000L);
            ObjectAnimator objectAnimator4 = ObjectAnimator.ofFloat(starBgViews[n], "scaleY", new float[]{0.35f, 1.0f});
            objectAnimator4.setDuration(1000L);
            ObjectAnimator objectAnimator5 = ObjectAnimator.ofFloat(starBgViews[n], "alpha", new float[]{0.0f, 1.0f});
            // Each set is posted at n*100+500 ms, so star 1 starts at 500 ms and star 5 at 900 ms.
            AnimatorSet animatorSet = this.starAnimators[n];
            animatorSet.playTogether(objectAnimator, objectAnimator2, objectAnimator3, objectAnimator4, objectAnimator5);
            // Stars pop in one after another
            this.handler.postDelayed(new TaskRunnable(star, 11, animatorSet), n * 100L + 500L);
            ++n;
        }
        // Only the fifth set gets the listener because it is posted last, so its end marks the
        // finish of the intro sequence.
        this.starAnimators[4].addListener(new StarAnimatorListener(imageViewArray, this, starBgViews, starBgViews));
        // The continue button is handled by ClickHandler with this dialog; StarClickListener
        // enables it once a star is chosen.
        button.setOnClickListener(new ClickHandler(button, 10, this));
        ((ImageView)view.findViewById(R.id.iv_close)).setOnClickListener(new ActionClickListener(5, this));
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // The base class runs first so the fragment is torn down before the hints are requested.
        super.onDismiss(dialogInterface);
        DetailHost detailHost = null;
        FragmentActivity activity = this.getActivity();
        if (activity instanceof DetailHost) {
            detailHost = (DetailHost)activity;
        }
        // Hints appear after every dismissal, whether the user rated or closed the dialog.
        if (detailHost != null) {
            ((DetailActivity)detailHost).showFirstOtpHints();
        }
    }

}
