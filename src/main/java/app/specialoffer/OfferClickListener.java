/*
 * Handles the two buttons of the special-offer bottom sheet, picked by kind: kind 0 closes the
 * activity, and any other kind starts the yearly-offer purchase. The purchase path reads the
 * premium ProductDetails cached on BillingManager and looks for the subscription offer whose id is
 * "yearoff". It then launches specialOfferCountCoroutine on the activity's lifecycle scope and
 * hands a one-product BillingFlowParams to BillingManager.launchBillingFlow. Without cached
 * details it shows an error and finishes instead.
 */
package app.specialoffer;

import android.view.View;

import authenticator.app.otp.mfa.authentication.R;

import app.billing.BillingManager;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.BillingFlowParams;

import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.LifecycleOwnerKt;

public final class OfferClickListener implements View.OnClickListener {
    public final int kind;
    public final SpecialOfferBottomSheetActivity activity;

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SpecialOfferBottomSheetActivity this$0 = this.activity;
        switch (kind) {
            case 0: {
                int flags = SpecialOfferBottomSheetActivity.STABLE;
                Intrinsics.checkNotNullParameter((Object) this$0, (String) "this$0");
                this$0.finish();
                return;
            }
            default: {
                int flags = SpecialOfferBottomSheetActivity.STABLE;
                Intrinsics.checkNotNullParameter((Object) this$0, (String) "this$0");

                ProductDetails details = BillingManager.premiumProductDetails;
                // With no details there is nothing to buy, so the sheet closes right after the
                // message.
                if (details == null) {
                    this$0.showMessage(R.string.something_wrong_please_try_it_later);
                    this$0.finish();
                } else {
                    Iterable fields = details.getSubscriptionOfferDetails();
                    String offerToken;
                    if (fields != null) {
                        Iterator iterator = fields.iterator();

                        Object candidate;
                        // Linear search for the first offer whose id equals "yearoff". When the
                        // list has none, candidate ends as null, so a missing offer is not treated
                        // as an error.
                        while (true) {
                            if (!iterator.hasNext()) {
                                candidate = null;
                                break;
                            }

                            candidate = iterator.next();
                            if (Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) candidate).getOfferId(), (Object) "yearoff")) {
                                break;
                            }
                        }

                        ProductDetails.SubscriptionOfferDetails field = (ProductDetails.SubscriptionOfferDetails) candidate;
                        if (field != null) {
                            offerToken = field.getOfferToken();
                        } else {
                            offerToken = null;
                        }
                    } else {
                        offerToken = null;
                    }

                    // A missing offer or offer list yields an empty token rather than null, and
                    // the flow is still launched with it.
                    String token = offerToken == null ? "" : offerToken;

                    // Runs before the billing flow is built. It is tied to the activity's
                    // lifecycle scope, so it is cancelled when the activity is destroyed.
                    BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this$0), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SpecialOfferCountCoroutineKt.specialOfferCountCoroutine(this$0, continuation));

                    BillingFlowParams.Builder requestBuilder = BillingFlowParams.newBuilder();
                    BillingFlowParams.ProductDetailsParams.Builder productParams = BillingFlowParams.ProductDetailsParams.newBuilder();
                    productParams.setProductDetails(details);
                    productParams.setOfferToken(token);

                    List products = kotlin.collections.CollectionsKt.listOf(productParams.build());
                    // Copied into an ArrayList that holds exactly the one product entry built
                    // above.
                    requestBuilder.setProductDetailsParamsList(new ArrayList(products));
                    BillingManager.launchBillingFlow(this$0, requestBuilder.build());
                }
                return;
            }
        }
    }

    public OfferClickListener(SpecialOfferBottomSheetActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }
}
