/*
 * Shows a special-offer screen: it fills in the monthly price and a yearly description whose
 * original price is colored and struck through, wires up the close and buy buttons, and keeps the
 * screen immersive while ignoring back presses. Prices and the buy button come from lazy fields.
 * After onCreate a posted runnable follows, and animateBuyButton pulses the buy button.
 */
package com.app.authentictor.subscribe.specialoffer;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;


import app.activity.BaseActivity;

import androidx.core.content.ContextCompat;

import app.specialoffer.OfferClickListener;
import app.specialoffer.OfferLayoutRunnable;
import app.specialoffer.OfferPriceLambda;

import kotlin.LazyKt;


import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;

public class SpecialOfferBottomSheetActivity extends BaseActivity {
    public static final int STABLE;

    /**
     * Each Lazy computes its value once, on the first getValue, so both reads of originPrice in
     * onCreate return the same string.
     */
    public final Lazy originPrice = LazyKt.lazy(new OfferPriceLambda(this, 2));
    public final Lazy yearlyPrice = LazyKt.lazy(new OfferPriceLambda(this, 4));
    public final Lazy monthlyPrice = LazyKt.lazy(new OfferPriceLambda(this, 3));
    public final Lazy buttonLight = LazyKt.lazy(new OfferPriceLambda(this, 1));
    public final Lazy buyButton = LazyKt.lazy(new OfferPriceLambda(this, 0));

    static {
        STABLE = 0;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_special_offer_bottom_sheet);

        findViewById(R.id.close).setOnClickListener(new OfferClickListener(this, 0));
        TextView priceView = (TextView) findViewById(R.id.tv_price);
        priceView.setText(getString(R.string.s_month, (String) monthlyPrice.getValue()));
        String str = (String) yearlyPrice.getValue();
        String desc = getString(R.string.secure_all_your_accounts_billed_yearly_s, new Object[]{str + " " + (String) originPrice.getValue()});
        // Throws NullPointerException with this message if getString returned null.
        Intrinsics.checkNotNullExpressionValue(desc, "getString(R.string.secur\u2026OfferPrice $originPrice\")");
        SpannableString spannableString = new SpannableString(desc);
        // Highlight and strike through the original price at the end of the description.
        int index = desc.indexOf((String) originPrice.getValue());
        // indexOf gives -1 when the price is absent and 0 when the text starts with it, and both
        // cases leave the text unstyled. The spans run from the price to the end of the text, so
        // anything after the price is styled too.
        if (index > 0) {
            spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.color_ffed00)), index, desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StrikethroughSpan(), index, desc.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        ((TextView) findViewById(R.id.tv_desc)).setText(spannableString);
        ((Button) findViewById(R.id.btn_buy)).setOnClickListener(new OfferClickListener(this, 1));
        // post queues the runnable on the UI thread instead of running it inside onCreate.
        getBuyButton().post(new OfferLayoutRunnable(this, 0));
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Sticky immersive mode: hides the status and navigation bars.
        getWindow().getDecorView().setSystemUiVisibility(5638);
    }

    // Back presses are ignored on this screen.
    @Override
    public final void onBackPressed() {
    }

    public final Button getBuyButton() {
        Object obj = this.buyButton.getValue();
        Intrinsics.checkNotNullExpressionValue(obj, "<get-buttonBuy>(...)");
        return (Button) obj;
    }

    public final void animateBuyButton() {
        // No animation starts once the activity is finishing or destroyed.
        if (isDestroyed() || isFinishing()) return;
        // CycleInterpolator(2) gives two swings in the 1000 ms run, after a 1000 ms delay. From a
        // start scale of 1 it reaches 1.03 by 1.07 and 0.97 by 0.93, and it ends back at 1 when
        // the end action runs.
        getBuyButton().animate().scaleX(1.03f).scaleY(1.07f)
                .setInterpolator(new CycleInterpolator(2))
                .withEndAction(new OfferLayoutRunnable(this, 1))
                .setStartDelay(1_000)
                .setDuration(1_000)
                .start();
    }

}
