/*
 * One click listener serves several screens: the integer type picks the action, and target is cast
 * to the class that action expects, so a mismatched pair fails with a ClassCastException on click.
 * Most types just finish an activity, dismiss a dialog or advance a guide. Type 7 starts the
 * premium subscription purchase from the special offer dialog, preferring the offer with id
 * yearoff, and launches a coroutine that handles the outcome. Types without a case, such as 4, do
 * nothing.
 */
package app.click;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.android.billingclient.api.BillingFlowParams;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor._import.ImportActivity;
import com.app.authentictor.guide.GuideActivity;
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity;
import com.app.authentictor.web.WebActivity;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;




import app.billing.BillingManager;

import app.specialoffer.SpecialOfferDialogFragment;
import app.specialoffer.SpecialOfferResultCoroutineKt;

import com.android.billingclient.api.ProductDetails;
import app.activity.BaseActivity;
import app.entries.GroupDialogFragment;
import manualinput.IssuerDialogFragment;
import app.rating.RateAppDialog;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;

/**
 * Both fields are set once in the constructor, and onClick only reads them.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public void onClick(View view) {
        // Each case returns right after its action, so no case falls through into the next.
        switch (this.type) {
            case 0:
                {
                    Activity activity = (ImportActivity) this.target;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    DialogFragment dialog = (GroupDialogFragment) this.target;
                    dialog.dismiss();
                    return;
                }
            case 2:
                {
                    // Type 2 moves the guide on by one step with its goNext method and leaves the
                    // activity open.
                    GuideActivity activity = (GuideActivity) this.target;
                    activity.goNext();
                    return;
                }
            case 3:
                {
                    BottomSheetDialogFragment sheet = (IssuerDialogFragment) this.target;
                    sheet.dismiss();
                    return;
                }
            case 5:
                {
                    DialogFragment dialog = (RateAppDialog) this.target;
                    dialog.dismiss();
                    return;
                }
            case 6:
                {
                    Activity activity = (RecentlyDeletedActivity) this.target;
                    activity.finish();
                    return;
                }
            case 7:
                {
                    SpecialOfferDialogFragment fragment = (SpecialOfferDialogFragment) this.target;
                    FragmentActivity hostActivity = fragment.getActivity();
                    BaseActivity baseActivity;
                    // The purchase needs a BaseActivity for showMessage and for the billing call.
                    // If the host is some other activity, or the fragment is detached,
                    // baseActivity stays null and the click does nothing, leaving the dialog open.
                    if (hostActivity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) hostActivity;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        // Product details come from the static field BillingManager holds. When it
                        // is null, no purchase starts: the dialog closes and a generic error
                        // message is shown.
                        ProductDetails productInfo = BillingManager.premiumProductDetails;
                        if (productInfo == null) {
                            fragment.dismiss();
                            baseActivity.showMessage(R.string.something_wrong_please_try_it_later);
                        } else {
                            // token of the "yearoff" offer, empty when there is none
                            Iterable offers = productInfo.getSubscriptionOfferDetails();
                            String offerToken;
                            if (offers != null) {
                                Iterator iterator = offers.iterator();
                                Object found;
                                // This linear search stops at the first offer whose id equals
                                // yearoff, or sets found to null when the iterator runs out. For
                                // offers [base, yearoff] the loop ends on the second entry.
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) found).getOfferId(), "yearoff"));
                                ProductDetails.SubscriptionOfferDetails offer = (ProductDetails.SubscriptionOfferDetails) found;
                                if (offer != null) {
                                    offerToken = offer.getOfferToken();
                                } else {
                                    offerToken = null;
                                }
                            } else {
                                offerToken = null;
                            }
                            // A missing offer list and a missing yearoff offer both end up here as
                            // the empty token.
                            String token = offerToken == null ? "" : offerToken;
                            // The result coroutine runs in the fragment's lifecycle scope, so it
                            // is cancelled when the dialog is destroyed. It is started before
                            // launchBillingFlow, so it is already running when the purchase screen
                            // opens.
                            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                                    (scope, continuation) -> SpecialOfferResultCoroutineKt.specialOfferResultCoroutine(baseActivity, fragment, continuation));
                            BillingFlowParams.Builder requestBuilder = BillingFlowParams.newBuilder();
                            BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
                            paramsBuilder.setProductDetails(productInfo);
                            paramsBuilder.setOfferToken(token);
                            // The billing request carries exactly one product entry: the premium
                            // product with the chosen offer token, copied into a new ArrayList.
                            List list = kotlin.collections.CollectionsKt.listOf(paramsBuilder.build());
                            requestBuilder.setProductDetailsParamsList(new ArrayList<>(list));
                            BillingManager.launchBillingFlow(baseActivity, requestBuilder.build());
                        }
                    }
                    return;
                }
            case 8:
                {
                    Activity activity = (WebActivity) this.target;
                    activity.finish();
                    return;
                }
            default:
                return;
        }
    }

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
