/*
 * Runs the three steps of the bottom sheet's buy-button animation, chosen by kind. Kind 0 starts
 * the pulse only once the button has a width. Kind 1 sweeps the light view across the button and
 * then posts kind 2. Kind 2, or any other kind, starts the pulse again through the activity's
 * animateBuyButton.
 */
package app.specialoffer;

import android.view.View;

import kotlin.Lazy;
import notifications.DimensionUtils;

import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity;
import kotlin.jvm.internal.Intrinsics;

public final class OfferLayoutRunnable implements Runnable {
    public final int kind;
    public final SpecialOfferBottomSheetActivity activity;

    @Override
    public final void run() {
        int kind = this.kind;
        SpecialOfferBottomSheetActivity this$0 = this.activity;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // A width of 0 means the button is not laid out yet, and then nothing starts.
                if (this$0.getBuyButton().getWidth() != 0) {
                    this$0.animateBuyButton();
                }
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                int width = this$0.getBuyButton().getWidth();
                // With width 0 no sweep runs and no kind 2 instance is posted, so the loop stops
                // here.
                if (width > 0) {
                    // Sweeps the light overlay across the buy button, then restarts the pulse
                    Lazy buttonLight = this$0.buttonLight;
                    // buttonLight is a Kotlin Lazy, so the first getValue resolves the view and
                    // later calls return the same object.
                    Object light = buttonLight.getValue();
                    Intrinsics.checkNotNullExpressionValue(light, "<get-buttonLight>(...)");
                    ((View) light).setTranslationX(DimensionUtils.dpToPx(-40.0F));
                    Object movingLight = buttonLight.getValue();
                    Intrinsics.checkNotNullExpressionValue(movingLight, "<get-buttonLight>(...)");
                    ((View) movingLight).animate().translationX(width).setDuration(1000L).withEndAction(new OfferLayoutRunnable(this$0, 2))
                            .start();
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.animateBuyButton();
                return;
            }
        }
    }

    public OfferLayoutRunnable(SpecialOfferBottomSheetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
