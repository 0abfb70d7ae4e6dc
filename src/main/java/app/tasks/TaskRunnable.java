/*
 * Bundles many small deferred actions into one Runnable type. The creator picks an action by kind
 * and supplies the two objects it works on; run() casts them and performs that action, mostly UI
 * work such as toasts, code refreshes, popups and price labels. Several branches write shared
 * static state that other code reads: EntryRepository.dao, BillingManager.oneTimeProductDetails,
 * premiumProductDetails and pendingConnect. Cases 6 and 16 hand work to coroutines or the main
 * looper, while the other cases touch views directly, so those must run on the UI thread.
 */
package app.tasks;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import authenticator.app.otp.mfa.authentication.R;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.app.authentictor.database.EntriesDatabase;
import com.app.authentictor.detail.DetailActivity;
import com.app.authentictor.guide.TrialTransitionActivity;
import com.app.authentictor.search.SearchActivity;
import com.app.authentictor.subscribe.SubscribeActivity;
import app.database.entries.EntryRepository;
import app.database.entries.EntryWrapper;
import app.ui.entries.EntryViewHolder;
import app.backup.EntryListFragment;
import app.backup2.EventLog;
import app.config.CallbackRunnable;
import app.activity.BaseActivity;
import app.billing.BillingManager;
import notifications.DimensionUtils;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.io.TextStreamsKt;
import kotlin.io.CloseableKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import android.net.Uri;
import app.backup2.ImportEntriesCoroutineKt;
import com.app.authentictor.application.AuthApplication;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import app.database.entries.CountTrashedEntriesKt;
import kotlin.text.Charsets;

// Runs one of several deferred actions, chosen by kind, on a receiver and an argument.
public final class TaskRunnable implements Runnable {
    /**
     * Chooses the branch of run(); kinds 5 through 16 each have a case.
     */
    public final int kind;
    /**
     * Second input of the chosen action. Case 6 accepts null here and then posts nothing.
     */
    public final Object argument;
    /**
     * First input of the chosen action. Cases 13 and 15 accept null here, falling back to a
     * default price or dropping the result.
     */
    public final Object receiver;

    /**
     * kind picks the branch in run(), and receiver and argument are cast to whatever that branch
     * expects, so a mismatched pair fails with ClassCastException only when run. Kinds with no
     * case of their own do nothing.
     */
    public TaskRunnable(Object receiver, int kind, Object argument) { this.kind = kind; this.receiver = receiver; this.argument = argument; }

    @Override
    public final void run() {
        switch (kind) {
            case 5: {
                BaseActivity activity = (BaseActivity) receiver;
                String text = (String) argument;
                // Each check throws a NullPointerException naming the captured value if it is
                // null, before any work is done.
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(text, "$text");
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
                return;
            }
            case 6: {
                Context context = (Context) receiver;
                Runnable callback = (Runnable) argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                Context applicationContext = context.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                // The shared DAO is assigned before the coroutine is launched, so code reading
                // EntryRepository.dao afterwards sees this database.
                EntryRepository.dao = EntriesDatabase.getDatabase(applicationContext).entriesDao();
                // The trash count starts from the stored entries.
                BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> CountTrashedEntriesKt.countTrashedEntries(EntryRepository.INSTANCE.getTrashCount(), continuation));
                // launch returns without waiting, so the callback may run before the trash count
                // is done.
                if (callback != null) {
                    // Posting to the main looper makes the callback run on the UI thread, whatever
                    // thread runs this task.
                    new Handler(Looper.getMainLooper()).post(callback);
                }
                return;
            }
            case 7: {
                EntryWrapper wrapper = (EntryWrapper) receiver;
                DetailActivity activity = (DetailActivity) argument;
                Intrinsics.checkNotNullParameter(wrapper, "$wrapper");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // update() runs before code is read, so the text view shows the value after the
                // update.
                wrapper.update();
                activity.getTvOTP().setText(wrapper.code);
                return;
            }
            case 8: {
                TextView textView = (TextView) receiver;
                TrialTransitionActivity activity = (TrialTransitionActivity) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // After 700 ms, the delayed action replaces this screen with SubscribeActivity
                // using scale transitions and finishes the trial screen.
                textView.postDelayed(() -> {
                    Intent subscribeIntent = new Intent(activity, SubscribeActivity.class);
                    activity.startActivity(subscribeIntent);
                    activity.overridePendingTransition(R.anim.slide_in_scale, R.anim.slide_out_scale);
                    activity.finish();
                }, 700L);
                return;
            }
            case 9: {
                EntryWrapper data = (EntryWrapper) receiver;
                EntryViewHolder holder = (EntryViewHolder) argument;
                Intrinsics.checkNotNullParameter(data, "$data");
                Intrinsics.checkNotNullParameter(holder, "$holder");
                // Same as case 7 but for a list row: refresh first, then show the new code.
                data.update();
                holder.otpText().setText(data.code);
                return;
            }
            case 10: {
                View view = (View) receiver;
                EntryListFragment fragment = (EntryListFragment) argument;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // getLocationInWindow fills x at index 0 and y at index 1; only y is used.
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Example: a root bottom of 1600 px gives (1600 >> 3) * 5 = 1000. A row whose top
                // is at 1200 then gets the -152 dp vertical offset, while one at 900 gets none.
                // The -80 dp horizontal offset applies in both cases.
                int top = location[1];
                // Views in the lower part of the window get the popup shifted upwards
                if (top > (view.getRootView().getBottom() >> 3) * 5) {
                    PopupWindow morePopup = fragment.morePopup;
                    // If no popup has been built yet, nothing is shown.
                    if (morePopup == null) return;
                    morePopup.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), (int) DimensionUtils.dpToPx(-152.0f));
                    return;
                }
                PopupWindow morePopup2 = fragment.morePopup;
                if (morePopup2 == null) return;
                morePopup2.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), 0);
                return;
            }
            case 11: {
                ImageView imageView = (ImageView) receiver;
                AnimatorSet animatorScale = (AnimatorSet) argument;
                Intrinsics.checkNotNullParameter(imageView, "$imageView");
                Intrinsics.checkNotNullParameter(animatorScale, "$animatorScale");
                // The star switches to its filled image before the scale animation starts.
                imageView.setImageResource(R.drawable.webp_rate_star_filled);
                animatorScale.start();
                return;
            }
            case 12: {
                View view = (View) receiver;
                SearchActivity activity = (SearchActivity) argument;
                Intrinsics.checkNotNullParameter(view, "$view");
                Intrinsics.checkNotNullParameter(activity, "this$0");
                int[] location = new int[2];
                view.getLocationInWindow(location);
                // Same placement rule and threshold as case 10, using the activity's popupWindow.
                int top = location[1];
                // Views in the lower part of the window get the popup shifted upwards
                if (top > (view.getRootView().getBottom() >> 3) * 5) {
                    PopupWindow popupWindow = activity.popupWindow;
                    if (popupWindow == null) return;
                    popupWindow.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), (int) DimensionUtils.dpToPx(-152.0f));
                    return;
                }
                PopupWindow popupWindow2 = activity.popupWindow;
                if (popupWindow2 == null) return;
                popupWindow2.showAsDropDown(view, (int) DimensionUtils.dpToPx(-80.0f), 0);
                return;
            }
            case 13: {
                ProductDetails details = (ProductDetails) receiver;
                SubscribeActivity activity = (SubscribeActivity) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // The details are stored even when null, replacing any earlier value.
                BillingManager.oneTimeProductDetails = details;
                boolean trialActive = SubscribeActivity.trialActive;
                TextView priceLifetime = activity.getPriceLifetime();
                ProductDetails.OneTimePurchaseOfferDetails offer;
                String price;
                // Falls back to the fixed $49.99 text when the details, the one-time offer or its
                // formatted price is missing.
                if (details == null || (offer = details.getOneTimePurchaseOfferDetails()) == null || (price = offer.getFormattedPrice()) == null) {
                    price = "$49.99";
                }
                // The price, fallback included, fills the lifetime label's format string.
                priceLifetime.setText(activity.getString(R.string.s_lifetime, new Object[]{price}));
                return;
            }
            case 14: {
                SubscribeActivity activity = (SubscribeActivity) receiver;
                List offersList = (List) argument;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(offersList, "$offersList");
                // The loading dialog is dismissed first, so it closes even when no offer matches.
                activity.dismissLoadingDialog();
                Pair firstOffer = (Pair) CollectionsKt.firstOrNull(offersList);
                // Each list item pairs an offer (first) with its product details (second). The
                // first pair's details become the premium product, or null for an empty list.
                BillingManager.premiumProductDetails = firstOffer != null ? (ProductDetails) firstOffer.getSecond() : null;
                Iterable iterable = (Iterable) offersList;
                // True when at least one offer carries an offer id
                boolean hasOfferIds = false;
                // An empty collection skips the scan and leaves hasOfferIds false; any single
                // non-empty id sets it.
                if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        String str = ((ProductDetails.SubscriptionOfferDetails) ((Pair) it.next()).getFirst()).getOfferId();
                        if (str != null && str.length() != 0) {
                            hasOfferIds = true;
                            break;
                        }
                    }
                }
                BillingManager.pendingConnect = hasOfferIds;
                Object selectedOffer = null;
                // With ids present, the offer whose id is yeardiscount is chosen; otherwise the
                // first offer without an id is chosen. For example, offers with ids [none,
                // yeardiscount] pick yeardiscount, while offers with no ids pick the first one.
                for (Object obj : iterable) {
                    Pair entry = (Pair) obj;
                    boolean matches;
                    if (hasOfferIds) {
                        matches = Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) entry.getFirst()).getOfferId(), "yeardiscount");
                    } else {
                        String offerId = ((ProductDetails.SubscriptionOfferDetails) entry.getFirst()).getOfferId();
                        matches = offerId == null || offerId.length() == 0;
                    }
                    if (matches) {
                        selectedOffer = obj;
                        break;
                    }
                }
                Pair selectedEntry = (Pair) selectedOffer;
                ProductDetails.SubscriptionOfferDetails selectedField;
                // Offer token of the chosen pair, or null when no pair matched.
                activity.pendingSku = (selectedEntry == null || (selectedField = (ProductDetails.SubscriptionOfferDetails) selectedEntry.getFirst()) == null) ? null : selectedField.getOfferToken();
                Object yearlyOffer = null;
                // Repeats the same search, so yearlyEntry is the same pair as selectedEntry.
                for (Object obj : iterable) {
                    Pair entry = (Pair) obj;
                    boolean matches;
                    if (hasOfferIds) {
                        matches = Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) entry.getFirst()).getOfferId(), "yeardiscount");
                    } else {
                        String offerId = ((ProductDetails.SubscriptionOfferDetails) entry.getFirst()).getOfferId();
                        matches = offerId == null || offerId.length() == 0;
                    }
                    if (matches) {
                        yearlyOffer = obj;
                        break;
                    }
                }
                Pair yearlyEntry = (Pair) yearlyOffer;
                ProductDetails.SubscriptionOfferDetails yearlyField;
                ProductDetails.PricingPhases pricingInfo;
                List phases;
                ProductDetails.PricingPhase yeardiscountPricingPhase = null;
                // Phases priced at 0 micros are skipped, so the first paid phase gives the yearly
                // price.
                if (yearlyEntry != null && (yearlyField = (ProductDetails.SubscriptionOfferDetails) yearlyEntry.getFirst()) != null && (pricingInfo = yearlyField.getPricingPhases()) != null && (phases = pricingInfo.getPricingPhaseList()) != null) {
                    // First pricing phase that is not free
                    for (Object phase : phases) {
                        if (((ProductDetails.PricingPhase) phase).getPriceAmountMicros() != 0L) {
                            yeardiscountPricingPhase = (ProductDetails.PricingPhase) phase;
                            break;
                        }
                    }
                }
                String yearlyPrice = yeardiscountPricingPhase != null ? yeardiscountPricingPhase.getFormattedPrice() : null;
                if (yearlyPrice == null) {
                    yearlyPrice = "$39.99";
                }
                activity.getPriceYear().setText(activity.getString(R.string.s_year, new Object[]{yearlyPrice}));
                // The year details view is shown only when offers carry ids and is removed from
                // layout otherwise.
                activity.getDetailYear().setVisibility(hasOfferIds ? View.VISIBLE : View.GONE);
                DecimalFormat decimalFormat = new DecimalFormat("#.00");
                // Dividing micros by 12,000,000 gives the per-month amount. Example: 39,990,000
                // micros become 3.3325, formatted as 3.33.
                String monthlyAmount = yeardiscountPricingPhase != null ? decimalFormat.format(Float.valueOf(((float) yeardiscountPricingPhase.getPriceAmountMicros()) / 12000000)) : null;
                if (monthlyAmount == null) {
                    monthlyAmount = "";
                }
                // Dividing micros by 1,000,000 gives the yearly amount in the same #.00 form, for
                // example 39.99, so it can be matched inside the formatted price.
                String yearlyAmount = yeardiscountPricingPhase != null ? decimalFormat.format(((float) yeardiscountPricingPhase.getPriceAmountMicros()) / ((float) 1000000)) : null;
                if (yearlyAmount == null) {
                    yearlyAmount = "";
                }
                TextView tvYearlyPrice = (TextView) activity.findViewById(R.id.tv_yearly_price);
                String yearlyFormatted = yeardiscountPricingPhase != null ? yeardiscountPricingPhase.getFormattedPrice() : null;
                String monthlyPrice;
                if (yearlyFormatted != null) {
                    // Swapping the number inside the formatted price keeps its currency text:
                    // $39.99 becomes $3.33.
                    monthlyPrice = yearlyFormatted.replace(yearlyAmount, monthlyAmount);
                } else {
                    // Used when no paid yearly phase was found.
                    monthlyPrice = "$2.33";
                }
                tvYearlyPrice.setText(activity.getString(R.string.s_month, new Object[]{monthlyPrice}));
                Object yearOffOffer = null;
                // The yearoff offer is looked up whatever hasOfferIds is.
                for (Object obj3 : iterable) {
                    if (Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) ((Pair) obj3).getFirst()).getOfferId(), "yearoff")) {
                        yearOffOffer = obj3;
                        break;
                    }
                }
                Pair yearOffEntry = (Pair) yearOffOffer;
                ProductDetails.SubscriptionOfferDetails yearOffField;
                ProductDetails.PricingPhases yearOffPricing;
                List yearOffPhases;
                ProductDetails.PricingPhase specialOffer;
                if (yearOffEntry == null || (yearOffField = (ProductDetails.SubscriptionOfferDetails) yearOffEntry.getFirst()) == null || (yearOffPricing = yearOffField.getPricingPhases()) == null || (yearOffPhases = yearOffPricing.getPricingPhaseList()) == null)
                    specialOffer = null;
                else
                    specialOffer = (ProductDetails.PricingPhase) CollectionsKt.firstOrNull(yearOffPhases);
                String specialPrice = specialOffer != null ? specialOffer.getFormattedPrice() : null;
                String specialMonthly = specialOffer != null ? decimalFormat.format(Float.valueOf(((float) specialOffer.getPriceAmountMicros()) / 12000000)) : null;
                String monthlyValue = specialMonthly != null ? specialMonthly : "";
                String specialYearly = specialOffer != null ? decimalFormat.format(((float) specialOffer.getPriceAmountMicros()) / ((float) 1000000)) : null;
                String yearlyValue = specialYearly != null ? specialYearly : "";
                // Applies the same number swap as the yearly label, giving the special price per
                // month. The result is null when no yearoff phase exists.
                String formattedWeekly = specialPrice != null ? specialPrice.replace(yearlyValue, monthlyValue) : null;
                ((Intent) activity.closeButton.getValue()).putExtra("KEY_ORIGIN_PRICE", yearlyPrice).putExtra("KEY_SPECIAL_OFFER_PRICE", specialPrice != null ? specialPrice : "$27.99").putExtra("KEY_SPECIAL_FORMATTED_WEEKLY_PRICE", formattedWeekly != null ? formattedWeekly : "$2.33");
                return;
            }
            case 15: {
                Function1 listener = (Function1) receiver;
                BillingResult billingResult = (BillingResult) argument;
                Intrinsics.checkNotNullParameter(billingResult, "$billingResult");
                // A null listener drops the billing result without notice.
                if (listener != null) {
                    listener.invoke(billingResult);
                }
                return;
            }
            case 16: {
                File file = (File) receiver;
                Function0 callback = (Function0) argument;
                Intrinsics.checkNotNullParameter(file, "$file");
                try {
                    // Both paths close the reader through closeFinally. A read failure closes it,
                    // then rethrows into the outer catch. Any Exception from opening or reading is
                    // logged, and callback is posted to the main thread on any failure. An Error
                    // from reading is not caught here.
                    InputStreamReader inputStreamReader = new InputStreamReader(new FileInputStream(file), Charsets.UTF_8);
                    String text;
                    try {
                        text = TextStreamsKt.readText(inputStreamReader);
                    } catch (Throwable readError) {
                        CloseableKt.closeFinally(inputStreamReader, readError);
                        throw readError;
                    }
                    CloseableKt.closeFinally(inputStreamReader, null);
                    // The whole file text is written to the event log before the import starts.
                    EventLog.log(text);
                    // The file is imported as the backup tab imports a picked document.
                    Object imported = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) ->
                            ImportEntriesCoroutineKt.importEntriesCoroutine(AuthApplication.instance, Uri.fromFile(file), continuation));
                    // Any result other than Boolean.TRUE, null included, posts the same callback
                    // wrapper as the error path.
                    if (!Boolean.TRUE.equals(imported)) {
                        new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, 5));
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    EventLog.log(e.toString());
                    // Any exception, including one thrown by the import, is printed and logged
                    // before the callback wrapper is posted.
                    new Handler(Looper.getMainLooper()).post(new CallbackRunnable(callback, 5));
                    return;
                }
            }
        }
    }
}
