/*
 * Runs one of two steps of the offer dialog's buy-button animation loop, chosen by kind. Kind 0
 * sweeps the light view across the buy button and, when the sweep ends, posts a kind 1 instance.
 * Any other kind calls the dialog's animateBuyButton, whose pulse ends by posting kind 0 again, so
 * the two steps alternate for as long as the dialog's views exist.
 */
package app.specialoffer;

import android.view.View;
import android.widget.Button;

import authenticator.app.otp.mfa.authentication.R;

import notifications.DimensionUtils;
import kotlin.jvm.internal.Intrinsics;

public final class DialogAnimationRunnable implements Runnable {
    public final int kind;
    public final SpecialOfferDialogFragment dialog;

    @Override
    public final void run() {
        int kind = this.kind;
        SpecialOfferDialogFragment this$0 = this.dialog;
        switch (kind) {
            case 0: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");

                View root = this$0.getView();
                if (root != null) {
                    View buyButton = (Button) root.findViewById(R.id.btn_buy);
                    if (buyButton != null) {
                        int buttonWidth = buyButton.getWidth();
                        // Width is 0 before layout, and the sweep's end point is that width, so a
                        // zero width skips the sweep and with it the restart of the loop.
                        if (buttonWidth > 0) {
                            View currentRoot = this$0.getView();
                            if (currentRoot != null) {
                                View light = currentRoot.findViewById(R.id.button_light);
                                if (light != null) {
                                    // Sweeps the light overlay across the buy button, then restarts the pulse
                                    light.setTranslationX(DimensionUtils.dpToPx(-40.0F));
                                    light.animate().translationX((float) buttonWidth).setDuration(1000L)
                                            .withEndAction(new DialogAnimationRunnable(this$0, 1)).start();
                                }
                            }
                        }
                    }
                }
                return;
            }
            // Every kind other than 0 lands here, not only 1.
            default: {
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.animateBuyButton();
                return;
            }
        }
    }

    public DialogAnimationRunnable(SpecialOfferDialogFragment dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
