/*
 * Supplies values on demand for the special-offer bottom sheet, picked by kind. Kind 0 returns the
 * buy button, 1 the light view, and 2, 3 and every other kind a price string from the activity's
 * launch intent. invoke dispatches on kind, and readPrice does the intent lookup.
 */
package app.specialoffer;

import android.app.Activity;
import android.widget.Button;

import authenticator.app.otp.mfa.authentication.R;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import androidx.appcompat.app.AppCompatActivity;

import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity;

public final class OfferPriceLambda extends Lambda implements Function0 {
    public final int kind;
    public final SpecialOfferBottomSheetActivity activity;

    /**
     * Kind 2 reads the original price, 3 the weekly special price, and any other kind the
     * special-offer price. Each falls back to a fixed literal when the intent lacks that extra.
     */
    public final String readPrice() {
        int kind = this.kind;
        Activity activity = this.activity;
        switch (kind) {
            case 2: {
                String price = activity.getIntent().getStringExtra("KEY_ORIGIN_PRICE");
                return price == null ? "$39.99" : price;
            }
            case 3: {
                String price = activity.getIntent().getStringExtra("KEY_SPECIAL_FORMATTED_WEEKLY_PRICE");
                return price == null ? "$2.33" : price;
            }
            default: {
                String price = activity.getIntent().getStringExtra("KEY_SPECIAL_OFFER_PRICE");
                return price == null ? "$27.99" : price;
            }
        }
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        AppCompatActivity activity = this.activity;
        switch (kind) {
            case 0:
                return (Button) activity.findViewById(R.id.btn_buy);
            case 1:
                return activity.findViewById(R.id.button_light);
            case 2:
                return readPrice();
            case 3:
                return readPrice();
            default:
                return readPrice();
        }
    }

    public OfferPriceLambda(SpecialOfferBottomSheetActivity activity, int kind) {
        // Arity 0 matches Function0's no-argument invoke.
        super(0);
        this.kind = kind;
        this.activity = activity;
    }
}
