/*
 * Shows a full-screen message built from a string resource formatted with the trial length in
 * days, colours that number, then animates the text to full scale and hands control to
 * TaskRunnable when the animation ends. The day count comes from BillingManager.lastResponseCode
 * when it is set, otherwise from the remote config value trial_days.
 */
package com.app.authentictor.guide;

import app.activity.BaseActivity;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

import app.billing.BillingManager;

import app.config.RemoteConfigReader;

import app.tasks.TaskRunnable;



import app.backup2.EventLog;
import kotlin.jvm.internal.Intrinsics;

public final class TrialTransitionActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trial_transition);
        // Hides the status and navigation bars, lays content out beneath them, and with
        // immersive-sticky the bars reappear only briefly after a swipe.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        BillingManager instance = BillingManager.INSTANCE;
        // Logs the billing value before the fallback below, so the log shows null when remote
        // config supplies the number.
        EventLog.log("SubscribeManager", "trialDays get " + BillingManager.lastResponseCode);

        // Fall back to the remote config value when no trial length is known yet.
        Integer it = BillingManager.lastResponseCode;
        // Example: with lastResponseCode null and trial_days set to 7, trialDays is 7; the long
        // from config is narrowed to int.
        int trialDays = it != null ? it : (int) RemoteConfigReader.getLong("trial_days");

        String content = getString(R.string.start_s_days_for_free, Integer.valueOf(trialDays));
        Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.start…days_for_free, trialDays)");
        SpannableString ss = new SpannableString(content);
        String days = String.valueOf(trialDays);
        // indexOf finds the first occurrence of the digits, so if the same digits appear earlier
        // in the text, that earlier spot is coloured.
        int str = content.indexOf(days);
        // A match at index 0 or no match at all (-1) leaves the text without colour.
        if (str > 0) {
            int color = androidx.core.content.ContextCompat.getColor(this, R.color.color_ff7519);
            ss.setSpan(new ForegroundColorSpan(color), str, str + days.length(), 17);
        }

        TextView textView = (TextView) findViewById(R.id.tv_content);
        textView.setText(ss);
        // Scales from whatever size the layout sets up to full size over 900 ms; the end action
        // runs only if the animation finishes rather than being cancelled.
        textView.animate().scaleX(1.0F).scaleY(1.0F).setInterpolator(new FastOutSlowInInterpolator()).setDuration(900L).withEndAction(new TaskRunnable(textView, 8, this)).start();
    }

    public static final int DEFAULT_FLAG = 0;
}
