/*
 * Dialog fragment that shows the yearly special offer. onViewCreated fills the price texts from
 * the premium ProductDetails cached on BillingManager, wires the buy button, starts
 * specialOfferLoadCoroutine on the fragment's lifecycle scope and starts the button animation.
 * animateBuyButton and DialogAnimationRunnable then hand off to each other, a pulse and then a
 * light sweep. Both read the views through getView each time, so the loop stops once the view is
 * gone.
 */
package app.specialoffer;

import android.graphics.Color;
import android.os.Bundle;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.Window;
import android.view.animation.CycleInterpolator;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import authenticator.app.otp.mfa.authentication.R;

import app.click.ActionClickListener;
import app.billing.BillingManager;
import com.android.billingclient.api.ProductDetails;
import kotlin.collections.CollectionsKt;

import java.text.DecimalFormat;
import java.text.Format;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class SpecialOfferDialogFragment extends DialogFragment  {

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		Intrinsics.checkNotNullParameter(view, "view");

		Dialog dialog = this.getDialog();
		if (dialog != null) {
			Window window = dialog.getWindow();
			if (window != null) {
				// Clears the window background, so only the inflated layout is drawn.
				window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
			}
		}


		ProductDetails details = BillingManager.premiumProductDetails;
		ProductDetails.PricingPhase yearlyPrice;
		if (details != null) {
			Iterable fields = details.getSubscriptionOfferDetails();
			if (fields != null) {
				Iterator iterator = fields.iterator();
				Object candidate;
				do {
					if (!iterator.hasNext()) {
						candidate = null;
						break;
					}
					candidate = iterator.next();
				} while (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) candidate).getOfferId(), "yearoff"));
				ProductDetails.SubscriptionOfferDetails field = (ProductDetails.SubscriptionOfferDetails) candidate;
				ProductDetails.PricingPhases pricing;
				List prices;
				// Uses the first pricing phase of the "yearoff" offer; CollectionsKt.first throws
				// if that phase list is empty.
				if (field != null && (pricing = field.getPricingPhases()) != null && (prices = pricing.getPricingPhaseList()) != null) {
					yearlyPrice = (ProductDetails.PricingPhase) CollectionsKt.first(prices);
				} else {
					yearlyPrice = null;
				}
			} else {
				yearlyPrice = null;
			}
		} else {
			yearlyPrice = null;
		}

		String price;
		if (yearlyPrice == null || (price = yearlyPrice.getFormattedPrice()) == null) {
			price = "$27.99";
		}

		Format format = new DecimalFormat("#.00");

		// Yearly price in micros spread over twelve months
		String monthPrice = yearlyPrice != null ? format.format(Float.valueOf((float) yearlyPrice.getPriceAmountMicros() / 12000000)) : null;

		// Example: 27990000 micros gives 27.99 here and 2.3325, shown as 2.33, for the month.
		String yearPrice = yearlyPrice != null ? format.format(Float.valueOf((float) yearlyPrice.getPriceAmountMicros() / 1000000)) : null;

		// The fallbacks match the literal price, so with no product the replace below turns
		// "$27.99" into "$2.33".
		if (monthPrice == null) {
			monthPrice = "2.33";
		}
		if (yearPrice == null) {
			yearPrice = "27.99";
		}

		// Swaps the yearly amount inside the formatted price for the monthly one
		monthPrice = price.replace(yearPrice, monthPrice);


		// If yearPrice does not appear verbatim inside price, the replace leaves the full yearly
		// text in monthPrice.
		TextView priceTextView = view.findViewById(R.id.tv_yearly_price);
		Object[] monthArgs = new Object[]{monthPrice};
		String monthText = this.requireContext().getResources().getString(R.string.s_month, monthArgs);
		priceTextView.setText((CharSequence) monthText);


		String money = price;

		TextView billedYear = view.findViewById(R.id.tv_billed_year);
		Object[] billedArgs = new Object[]{money};
		String billedText = this.requireContext().getResources().getString(R.string.billed_yearly_s, billedArgs);
		billedYear.setText((CharSequence) billedText);


		Button buyButton = view.findViewById(R.id.btn_buy);

		ActionClickListener listener = new ActionClickListener(7, this);
		buyButton.setOnClickListener(listener);

		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SpecialOfferLoadCoroutineKt.specialOfferLoadCoroutine(this, continuation));
		// Starts the first pulse; its end action keeps the loop going.
		animateBuyButton();
	}

	/**
	 * Scales the buy button toward 1.03 wide and 1.07 tall under CycleInterpolator(2). That
	 * interpolator runs the fraction through two sine periods and ends at 0, so from scale 1 the
	 * width swings to 1.03 and 0.97 twice and returns to its start. The pulse begins after 1000
	 * ms, lasts 1000 ms and ends by posting a kind 0 DialogAnimationRunnable for the light sweep.
	 */
	public final void animateBuyButton() {
		View root = this.getView();
		if (root != null) {
			View buyButton = (Button) root.findViewById(R.id.btn_buy);
			if (buyButton != null) {
				ViewPropertyAnimator animator = buyButton.animate();
				if (animator != null) {
					ViewPropertyAnimator scaledX = animator.scaleX(1.03F);
					if (scaledX != null) {
						ViewPropertyAnimator scaledY = scaledX.scaleY(1.07F);
						if (scaledY != null) {
							ViewPropertyAnimator cycled = scaledY.setInterpolator(new CycleInterpolator(2.0F));
							if (cycled != null) {
								// After the pulse, the light sweep runs and then pulses again
								ViewPropertyAnimator withEnd = cycled.withEndAction(new DialogAnimationRunnable(this, 0));
								if (withEnd != null) {
									ViewPropertyAnimator delayed = withEnd.setStartDelay(1000L);
									if (delayed != null) {
										// ViewPropertyAnimator starts on its own on the next
										// frame, so no start call is made.
										delayed.setDuration(1000L);
									}
								}
							}
						}
					}
				}
			}
		}
	}

	public SpecialOfferDialogFragment() {
		// DialogFragment inflates this layout as the fragment's view before onViewCreated runs.
		super(R.layout.dialog_special_offer);
	}
}
