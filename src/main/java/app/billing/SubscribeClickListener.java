/*
 * Handles clicks on the subscribe screen, and the action number fixed at construction picks what a
 * click does. A click can close the screen or open the privacy or terms page in a web screen. It
 * can also select and buy the yearly or lifetime product, buy whichever product is highlighted, or
 * reload the billing configuration behind a loading dialog. Which plan is chosen is kept only in
 * view state: the yearly price's text color is primary_color after a yearly selection, and action
 * 5 reads that color back. Purchases go through the activity's startPurchase, using product
 * details that BillingManager holds in static fields.
 */
package app.billing;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import authenticator.app.otp.mfa.authentication.R;

import app.backup2.PremiumChecker;
import app.config.RemoteConfigReader;
import androidx.core.content.ContextCompat;
import com.android.billingclient.api.ProductDetails;

import com.app.authentictor.subscribe.SubscribeActivity;
import com.app.authentictor.web.WebActivity;
import kotlin.jvm.internal.Intrinsics;

public final class SubscribeClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 through 5 are handled explicitly, and any other value falls
     * to the billing-config reload.
     */
    public final int action;
    public final SubscribeActivity activity;

    public SubscribeClickListener(SubscribeActivity subscribeActivity, int action) {
        this.action = action;
        this.activity = subscribeActivity;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        // Only cases 3 and 4 use this value, and both reassign it before use.
        int i = R.color.color_999999;
        // Passed to startPurchase unchanged whenever no pending SKU applies.
        String sku = "";
        SubscribeActivity subscribeActivity = this.activity;
        switch (action) {
            case 0: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                subscribeActivity.finish();
                return;
            }
            case 1: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                // The web screen gets the page address from a string resource under the KEY_URL
                // extra.
                subscribeActivity.startActivity(new Intent(subscribeActivity, WebActivity.class).putExtra("KEY_URL", subscribeActivity.getString(R.string.privacy_url)));
                return;
            }
            case 2: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                subscribeActivity.startActivity(new Intent(subscribeActivity, WebActivity.class).putExtra("KEY_URL", subscribeActivity.getString(R.string.tos_url)));
                return;
            }
            case 3: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                // Yearly selection: the lifetime card gets the neutral outline and the yearly card
                // the highlighted one.
                subscribeActivity.getLifeTime().setBackgroundResource(R.drawable.bg_white_corner_12_stroke_1_cccccc);
                subscribeActivity.getYearly().setBackgroundResource(R.drawable.bg_1a027dd4_corner_12_stroke_1_primary);
                TextView priceYear = subscribeActivity.getPriceYear();
                // The primary color on the yearly price also acts as the selection marker that
                // action 5 compares against.
                priceYear.setTextColor(ContextCompat.getColor(subscribeActivity, R.color.primary_color));
                TextView priceLifetime = subscribeActivity.getPriceLifetime();
                // The unselected lifetime price gets color_999999 when isLifetimeSelected is true,
                // otherwise color_333333.
                if (subscribeActivity.isLifetimeSelected()) {
                    i = R.color.color_999999;
                } else {
                    i = R.color.color_333333;
                }
                priceLifetime.setTextColor(ContextCompat.getColor(subscribeActivity, i));
                boolean isLifetimeSelected = subscribeActivity.isLifetimeSelected();
                // The tags and details are restyled only when isLifetimeSelected is true;
                // otherwise they keep their current colors.
                if (isLifetimeSelected) {
                    subscribeActivity.getTagLifetime().setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(subscribeActivity, R.color.color_cccccc)));
                    subscribeActivity.getTagYear().setTextColor(ContextCompat.getColor(subscribeActivity, R.color.primary_color));
                    subscribeActivity.getDetailLifeTime().setTextColor(ContextCompat.getColor(subscribeActivity, R.color.color_7faed4));
                    subscribeActivity.getDetailYear().setTextColor(ContextCompat.getColor(subscribeActivity, R.color.primary_color));
                }
                // The button shows start_free_trial only when all three conditions hold: the
                // yearly detail is VISIBLE (0), a trial is available, and the remote value
                // subscribe_button_text is 1. For example, a remote value of 0 gives _continue.
                subscribeActivity.getBuyButton().setText((subscribeActivity.getDetailYear().getVisibility() == 0 && PremiumChecker.isTrialAvailable() && RemoteConfigReader.getLong("subscribe_button_text") == 1L) ? R.string.start_free_trial : R.string._continue);
                ProductDetails productDetails = BillingManager.premiumProductDetails;
                // If the subscription product details are not loaded yet, no purchase starts and
                // an error message is shown instead.
                if (productDetails == null) {
                    subscribeActivity.showMessage((int) R.string.something_wrong_please_try_it_later);
                    return;
                }
                // When the activity holds a pending SKU, it goes along with the subscription
                // details; otherwise the SKU stays empty.
                String pendingSku = subscribeActivity.pendingSku;
                if (pendingSku != null) {
                    sku = pendingSku;
                }
                subscribeActivity.startPurchase(productDetails, sku);
                return;
            }
            case 4: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                // Lifetime selection mirrors case 3 with the two cards swapped, sets the button
                // text to buy_once, and never passes a pending SKU.
                subscribeActivity.getYearly().setBackgroundResource(R.drawable.bg_white_corner_12_stroke_1_cccccc);
                subscribeActivity.getLifeTime().setBackgroundResource(R.drawable.bg_1a027dd4_corner_12_stroke_1_primary);
                TextView priceLifetime2 = subscribeActivity.getPriceLifetime();
                priceLifetime2.setTextColor(ContextCompat.getColor(subscribeActivity, R.color.primary_color));
                TextView priceYear2 = subscribeActivity.getPriceYear();
                if (subscribeActivity.isLifetimeSelected()) {
                    i = R.color.color_999999;
                } else {
                    i = R.color.color_333333;
                }
                priceYear2.setTextColor(ContextCompat.getColor(subscribeActivity, i));
                if (subscribeActivity.isLifetimeSelected()) {
                    subscribeActivity.getTagLifetime().setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(subscribeActivity, R.color.color_ff7519)));
                    subscribeActivity.getDetailLifeTime().setTextColor(ContextCompat.getColor(subscribeActivity, R.color.primary_color));
                    subscribeActivity.getTagYear().setTextColor(ContextCompat.getColor(subscribeActivity, R.color.color_7faed4));
                    subscribeActivity.getDetailYear().setTextColor(ContextCompat.getColor(subscribeActivity, R.color.color_7faed4));
                }
                subscribeActivity.getBuyButton().setText((int) R.string.buy_once);
                ProductDetails productDetails2 = BillingManager.oneTimeProductDetails;
                if (productDetails2 == null) {
                    subscribeActivity.showMessage((int) R.string.something_wrong_please_try_it_later);
                    return;
                } else {
                    subscribeActivity.startPurchase(productDetails2, "");
                    return;
                }
            }
            case 5: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                // The product follows the yearly price color. primary_color, as set by case 3,
                // buys the subscription, and any other color, such as after case 4, buys the
                // one-time product.
                int currentTextColor = subscribeActivity.getPriceYear().getCurrentTextColor();
                ProductDetails productDetails3;
                if (currentTextColor == ContextCompat.getColor(subscribeActivity, R.color.primary_color)) {
                    productDetails3 = BillingManager.premiumProductDetails;
                } else {
                    productDetails3 = BillingManager.oneTimeProductDetails;
                }
                // The pending SKU applies only to the subscription; a one-time purchase keeps the
                // empty SKU.
                if (subscribeActivity.getPriceYear().getCurrentTextColor() == ContextCompat.getColor(subscribeActivity, R.color.primary_color)) {
                    String pendingSku = subscribeActivity.pendingSku;
                    if (pendingSku != null) {
                        sku = pendingSku;
                    }
                }
                if (productDetails3 == null) {
                    subscribeActivity.showMessage((int) R.string.something_wrong_please_try_it_later);
                    return;
                } else {
                    subscribeActivity.startPurchase(productDetails3, sku);
                    return;
                }
            }
            default: {
                boolean trialActive = SubscribeActivity.trialActive;
                Intrinsics.checkNotNullParameter(subscribeActivity, "this$0");
                // The dialog stays up until the fetch calls back; SubscribeViewProvider kind 6 is
                // that callback and dismisses it.
                subscribeActivity.showLoadingDialog();
                BillingManager billingManager = BillingManager.INSTANCE;
                BillingManager.fetchBillingConfig(new SubscribeViewProvider(subscribeActivity, 6));
                return;
            }
        }
    }
}
