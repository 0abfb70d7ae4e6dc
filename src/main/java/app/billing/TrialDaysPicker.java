/*
 * Turns the subscription offers into their pricing phase lists, takes the first offer holding a
 * phase priced at zero micros, parses that phase's billing period and stores the days in the
 * shared static that PremiumChecker.isTrialAvailable tests for null. The description argument is
 * never read.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.backup2.EventLog;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * The subscription-offers callback of the splash screen: the first offer with a free pricing
 * phase gives the trial length in days ("P3D" is 3, "P1W" is 7), kept in
 * BillingManager.lastResponseCode.
 */
public final class TrialDaysPicker implements Function2<String, List<Pair<ProductDetails.SubscriptionOfferDetails, ProductDetails>>, Unit> {

    public static final TrialDaysPicker PICK_TRIAL_DAYS = new TrialDaysPicker();

    @Override
    public Unit invoke(String description, List<Pair<ProductDetails.SubscriptionOfferDetails, ProductDetails>> pairs) {
        Intrinsics.checkNotNullParameter(pairs, "pairs");
        ArrayList<ProductDetails.PricingPhases> arrayList = new ArrayList<>(pairs.size());
        for (Pair<ProductDetails.SubscriptionOfferDetails, ProductDetails> pair : pairs) {
            arrayList.add(pair.getFirst().getPricingPhases());
        }
        // first offer that has a free pricing phase; its billing period gives the trial length
        Integer trialDays = null;
        for (ProductDetails.PricingPhases candidate : arrayList) {
            ProductDetails.PricingPhase pricingPhase = null;
            for (ProductDetails.PricingPhase phase : candidate.getPricingPhaseList()) {
                if (phase.getPriceAmountMicros() == 0L) {
                    pricingPhase = phase;
                    break;
                }
            }
            if (pricingPhase == null) {
                continue;
            }
            String str = pricingPhase.getBillingPeriod();
            EventLog.log("SplashActivity", "billingPeriod " + str);
            try {
                String prep = str.startsWith("P") ? str.substring(1) : str;
                // D is tried before W, and the test looks at the whole string: "P1M" matches
                // neither and leaves null, and "P1Y2D" keeps "1Y2", whose NumberFormatException is
                // printed and also leaves null.
                if (str.indexOf('D') >= 0) {
                    trialDays = Integer.parseInt(prep.endsWith("D") ? prep.substring(0, prep.length() - 1) : prep);
                } else if (str.indexOf('W') >= 0) {
                    // For "P2W", prep is "2W", so 2 times 7 gives 14.
                    trialDays = Integer.parseInt(prep.endsWith("W") ? prep.substring(0, prep.length() - 1) : prep) * 7;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // Stops at the first free phase even when its period gave no number, so later offers
            // are never tried.
            break;
        }
        EventLog.log("SubscribeManager", "trialDays set " + trialDays);
        // Overwrites on every call, so an empty list or offers without a free phase clear an
        // earlier trial length.
        BillingManager.lastResponseCode = trialDays;
        return Unit.INSTANCE;
    }
}
