/*
 * A CountDownTimer that serves three activities, with the mode field choosing what it does. Mode 0
 * ends BaseActivity's keep-screen-on period when the time runs out. Mode 1 shows a minutes:seconds
 * countdown on MainActivity's gift timer and hides the gift group at the end. Any other mode
 * treats the owner as SplashActivity and moves on to the main screen when the time runs out.
 */
package app.activity;

import android.view.WindowManager;
import android.view.View;
import android.os.CountDownTimer;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import com.app.authentictor.main.MainActivity;
import com.app.authentictor.splash.SplashActivity;

import java.util.Arrays;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityTimer extends CountDownTimer {
    /**
     * Chooses the branch in onFinish and onTick, and so decides which activity type owner is cast
     * to.
     */
    public final int mode;
    public final AppCompatActivity owner;

    /**
     * The constructor for mode 0: the tick interval equals the whole duration, and mode 0 ignores
     * ticks anyway.
     */
    public ActivityTimer(long millisInFuture, BaseActivity baseActivity) {
        super(millisInFuture, millisInFuture);
        this.mode = 0;
        this.owner = baseActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        AppCompatActivity appActivity = this.owner;
        // Each cast matches the mode the timer was built with, so a mismatched owner throws
        // ClassCastException here.
        switch (this.mode) {
            case 0:
                BaseActivity baseActivity = (BaseActivity) appActivity;
                // The reference is dropped so onDestroy has nothing left to cancel.
                baseActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                baseActivity.wakeLockTimer = null;
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) appActivity;
                mainActivity.getGiftGroup().setVisibility(View.GONE);
                return;
            default:
                SplashActivity splashActivity = (SplashActivity) appActivity;
                splashActivity.subscriptionBypassed = true;
                splashActivity.navigateToMain();
                return;
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long millisUntilFinished) {
        switch (this.mode) {
            case 1:
                // Minutes are not wrapped at 60: 125000 ms gives 2 and 5, so "02:05", and 3720000
                // ms gives "62:00".
                String formatted = String.format("%02d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(millisUntilFinished / 60000), Long.valueOf((millisUntilFinished / 1000) % 60)}, 2));
                Intrinsics.checkNotNullExpressionValue(formatted, "format(format, *args)");
                ((TextView) ((MainActivity) this.owner).giftTime.getValue()).setText(formatted);
                return;
            default:
                return;
        }
    }

    /**
     * Lets the caller choose the tick interval and mode, for instance mode 1 for the per-second
     * gift countdown.
     */
    public ActivityTimer(AppCompatActivity appActivity, long millisInFuture, long countDownInterval, int mode) {
        super(millisInFuture, countDownInterval);
        this.mode = mode;
        this.owner = appActivity;
    }
}
