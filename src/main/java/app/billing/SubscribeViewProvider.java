/*
 * Resolves parts of the subscribe screen on demand. Each instance carries a kind number, and
 * invoke maps it to one of three results: a view found by id, an Intent for the special-offer
 * sheet, or dismissal of the loading dialog. View lookups are split between getPrimaryView for
 * plain views and getTextView for text views. invoke delegates to these two methods, so a kind
 * must appear in the matching helper's switch for its intended view to come back.
 */
package app.billing;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Placeholder;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor.subscribe.SubscribeActivity;
import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity;
import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetVOActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/**
 * Function0 whose viewKind picks what invoke returns: a view from the subscribe screen, an Intent,
 * or a side effect.
 */
public final class SubscribeViewProvider extends Lambda implements Function0 {
    /**
     * Selects the result of invoke; SubscribeClickListener passes 6 to use this provider as the
     * callback after the billing config fetch.
     */
    public final int viewKind;
    public final SubscribeActivity activity;

    public SubscribeViewProvider(SubscribeActivity subscribeActivity, int viewKind) {
        super(0);
        this.viewKind = viewKind;
        this.activity = subscribeActivity;
    }

    /**
     * Handles the kinds that resolve to a plain View: 2, 5 and 10 map to their own ids, and every
     * other kind, including the values above 15 that reach it from invoke's default, gives
     * v_yearly.
     */
    public final View getPrimaryView() {
        SubscribeActivity subscribeActivity = this.activity;
        switch (this.viewKind) {
            case 2:
                return subscribeActivity.findViewById(R.id.button_light);
            case 5:
                return subscribeActivity.findViewById(R.id.v_lifetime);
            case 10:
                return subscribeActivity.findViewById(R.id.restore);
            default:
                return subscribeActivity.findViewById(R.id.v_yearly);
        }
    }

    /**
     * Handles the kinds that resolve to a TextView; 15, and any kind not listed here, falls
     * through to tv_terms.
     */
    public final TextView getTextView() {
        SubscribeActivity subscribeActivity = this.activity;
        switch (this.viewKind) {
            case 3:
                return (TextView) subscribeActivity.findViewById(R.id.detail_lifetime);
            case 4:
                return (TextView) subscribeActivity.findViewById(R.id.detail_yearly);
            case 7:
                return (TextView) subscribeActivity.findViewById(R.id.price_lifetime);
            case 8:
                return (TextView) subscribeActivity.findViewById(R.id.price_yearly);
            case 9:
                return (TextView) subscribeActivity.findViewById(R.id.tv_privacy);
            case 13:
                return (TextView) subscribeActivity.findViewById(R.id.tag_lifetime);
            case 14:
                return (TextView) subscribeActivity.findViewById(R.id.tv_yearly_price);
            default:
                return (TextView) subscribeActivity.findViewById(R.id.tv_terms);
        }
    }

    @Override
    public final Object invoke() {
        SubscribeActivity subscribeActivity = this.activity;
        switch (this.viewKind) {
            case 0:
                return (ImageView) subscribeActivity.findViewById(R.id.back);
            case 1:
                return (Button) subscribeActivity.findViewById(R.id.buy);
            case 2:
                return getPrimaryView();
            case 3:
                return getTextView();
            case 4:
                return getTextView();
            case 5:
                return getPrimaryView();
            case 6:
                // Kind 6 returns no view; it dismisses the loading dialog, which fits its use as a
                // completion callback.
                subscribeActivity.dismissLoadingDialog();
                return Unit.INSTANCE;
            case 7:
                return getTextView();
            case 8:
                return getTextView();
            case 9:
                return getTextView();
            case 10:
                return getPrimaryView();
            case 11:
                // API level 26 alone gets the VO variant of the bottom-sheet activity; every other
                // level gets the standard one.
                if (Build.VERSION.SDK_INT == 26) {
                    return new Intent(subscribeActivity, SpecialOfferBottomSheetVOActivity.class);
                }
                return new Intent(subscribeActivity, SpecialOfferBottomSheetActivity.class);
            case 12:
                return (Placeholder) subscribeActivity.findViewById(R.id.status_bar);
            case 13:
                return getTextView();
            case 14:
                return getTextView();
            case 15:
                return getTextView();
            // Kinds above 15 resolve through getPrimaryView's default to the v_yearly view.
            default:
                return getPrimaryView();
        }
    }
}
