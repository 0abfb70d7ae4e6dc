package app.click;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.n_2;
import androidx.fragment.app.y_2;

import authenticator.app.otp.mfa.authentication.R;

import com.app.authentictor._import.ImportActivity;
import com.app.authentictor.guide.GuideActivity;
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity;
import com.app.authentictor.web.WebActivity;
import com.google.android.gms.internal.ads.lx0;
import com.google.android.gms.internal.measurement.m3_2;

import endicon.ClearTextHandler;
import endicon.EndIconHandler;
import endicon.PasswordToggleHandler;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sheet.SheetDialogFragment;

import prompt.PromptSheetFragment;

import runtime.Checks;
import runtime.CoroutineLauncher;

import app.billing.BillingManager;

import app.specialoffer.SpecialOfferDialogFragment;
import app.specialoffer.SpecialOfferResultCoroutine;

import app.overlay.ProductField;
import overlay.ProductInfo;
import app.overlay.ProductRequestBuilder;
import app.activity.BaseActivity;
import app.entries.GroupDialogFragment;
import manualinput.IssuerDialogFragment;
import lifecycle.LifecycleScopes;
import app.rating.RateAppDialog;

/**
 * One click listener shared by several screens. `type` picks the action, and `target` must be the
 * class that action casts to, or the click throws ClassCastException.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;

    @Override
    public void onClick(View p0) {
        // Types 0 to 10 are matched explicitly. Any other value, negatives included, falls through
        // to the password toggle.
        switch (this.type) {
            case 0:
                {
                    Activity activity = (ImportActivity) this.target;
                    activity.finish();
                    return;
                }
            case 1:
                {
                    n_2 dialog = (GroupDialogFragment) this.target;
                    dialog.T(false, false);
                    return;
                }
            case 2:
                {
                    GuideActivity activity = (GuideActivity) this.target;
                    activity.proceed();
                    return;
                }
            case 3:
                {
                    SheetDialogFragment sheet = (IssuerDialogFragment) this.target;
                    sheet.close();
                    return;
                }
            case 4:
                {
                    SheetDialogFragment sheet = (PromptSheetFragment) this.target;
                    sheet.close();
                    return;
                }
            case 5:
                {
                    n_2 dialog = (RateAppDialog) this.target;
                    dialog.T(false, false);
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
                    y_2 hostActivity = fragment.k();
                    BaseActivity baseActivity;
                    // Only a BaseActivity host can run the purchase. If the fragment has no such
                    // host, the click does nothing.
                    if (hostActivity instanceof BaseActivity) {
                        baseActivity = (BaseActivity) hostActivity;
                    } else {
                        baseActivity = null;
                    }
                    if (baseActivity != null) {
                        ProductInfo productInfo = BillingManager.productInfo;
                        // With no product info loaded, no purchase is built and the user only gets
                        // the error message.
                        if (productInfo == null) {
                            fragment.S();
                            baseActivity.showMessage(R.string.something_wrong_please_try_it_later);
                        } else {
                            // token of the "yearoff" offer, empty when there is none
                            Iterable offers = productInfo.offers;
                            String offerToken;
                            if (offers != null) {
                                Iterator iterator = offers.iterator();
                                Object found;
                                // The loop stops at the first offer whose offerId equals
                                // "yearoff", so later duplicates are ignored. `found` is null when
                                // no offer matches.
                                do {
                                    if (!iterator.hasNext()) {
                                        found = null;
                                        break;
                                    }
                                    found = iterator.next();
                                } while (!Checks.areEqual(((ProductField) found).offerId, "yearoff"));
                                ProductField offer = (ProductField) found;
                                if (offer != null) {
                                    offerToken = offer.offerToken;
                                } else {
                                    offerToken = null;
                                }
                            } else {
                                offerToken = null;
                            }
                            // A missing offer or a null offers list is passed on as an empty
                            // token, never as null.
                            String token = offerToken == null ? "" : offerToken;
                            // The result coroutine starts in the fragment's scope before the
                            // purchase flow is launched.
                            CoroutineLauncher.launch(LifecycleScopes.scopeOf(fragment), null, 0,
                                    new SpecialOfferResultCoroutine(baseActivity, fragment, null), 3);
                            ProductRequestBuilder requestBuilder = new ProductRequestBuilder(0);
                            m3_2 paramsBuilder = new m3_2((lx0) null);
                            paramsBuilder.j(productInfo);
                            paramsBuilder.u = token;
                            // The request always carries exactly one product entry: productInfo
                            // with the chosen offer token.
                            List list = Checks.listOf(paramsBuilder.a());
                            // The list is copied into a new ArrayList rather than stored as
                            // returned.
                            requestBuilder.productParams = new ArrayList<>(list);
                            BillingManager.launchPurchase(baseActivity, requestBuilder.build());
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
            case 9:
                {
                    ClearTextHandler handler = (ClearTextHandler) this.target;
                    EditText editText = handler.editText;
                    // Without an attached edit text the click is ignored and the state is not
                    // refreshed.
                    if (editText != null) {
                        Editable text = editText.getText();
                        if (text != null) {
                            text.clear();
                        }
                        // refreshState runs after clearing, so it sees the emptied text.
                        handler.refreshState();
                    }
                    return;
                }
            case 10:
                ((EndIconHandler) this.target).handleClick();
                return;
            default:
                {
                    PasswordToggleHandler handler = (PasswordToggleHandler) this.target;
                    TextView textView = handler.editText;
                    if (textView != null) {
                        // The cursor position is read before the transformation method is swapped
                        // and put back afterwards, so the cursor keeps its place when the text is
                        // shown or hidden.
                        int selectionEnd = textView.getSelectionEnd();
                        TextView current = handler.editText;
                        PasswordTransformationMethod method = null;
                        TextView toUpdate;
                        // hidden text becomes visible, visible text gets hidden
                        if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                            toUpdate = handler.editText;
                        } else {
                            toUpdate = handler.editText;
                            method = PasswordTransformationMethod.getInstance();
                        }
                        // A null transformation method shows the text in plain form.
                        toUpdate.setTransformationMethod(method);
                        // getSelectionEnd returns -1 when there is no selection, and in that case
                        // nothing is restored.
                        if (selectionEnd >= 0) {
                            handler.editText.setSelection(selectionEnd);
                        }
                        handler.refreshState();
                    }
                    return;
                }
        }
    }

    public ActionClickListener(int type, Object target) {
        this.type = type;
        this.target = target;
    }
}
