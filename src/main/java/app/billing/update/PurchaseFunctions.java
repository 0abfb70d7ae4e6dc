/*
 * Holds two-argument functions selected by kind, used as reducers and handlers around billing and
 * coroutine contexts. Kind 0 fails a pending data-store update. Kind 1 derives the free-trial
 * length from subscription offers and stores it in BillingManager.lastResponseCode. Kind 2 folds
 * context elements into a comma-separated string, and kinds 3 and 4 merge an element into an
 * accumulated context through combineContext. Kinds 5 to 9 return or check their first argument,
 * and the shared instances differ only in kind.
 */
package app.billing.update;

import app.billing.BillingManager;
import app.overlay.PriceDetails;
import app.overlay.PricingInfo;
import app.overlay.ProductField;

import collections.CollectionSizes;

import core.Checks;
import core.ConfigEntry;
import core.Done;

import flow.FlowSlot;

import functions.Function2;

import jobs.JobBase;

import lambdas.ItemBase;

import app.backup2.EventLog;

import text.StringFormatter;

import util.ValueChecks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

public final class PurchaseFunctions extends ItemBase implements Function2 {
    public static final PurchaseFunctions CANCEL_UPDATE = new PurchaseFunctions(0);
    public static final PurchaseFunctions PICK_TRIAL_DAYS = new PurchaseFunctions(1);
    public static final PurchaseFunctions JOIN_NAMES = new PurchaseFunctions(2);
    public static final PurchaseFunctions MERGE_CONTEXT = new PurchaseFunctions(3);
    public static final PurchaseFunctions MERGE_CONTEXT_REVERSED = new PurchaseFunctions(4);
    public static final PurchaseFunctions ALWAYS_TRUE = new PurchaseFunctions(5);
    public static final PurchaseFunctions INCREMENT_INT = new PurchaseFunctions(6);
    public static final PurchaseFunctions PASS_THROUGH = new PurchaseFunctions(7);
    public static final PurchaseFunctions CLEAR_VALUE = new PurchaseFunctions(8);
    public static final PurchaseFunctions RETURN_SECOND = new PurchaseFunctions(9);
    public final int kind;

    /**
     * Takes the element first and the accumulator second, the reverse of invoke's order; kind 3
     * does the merge below, while every other kind, including 4, returns acc.plus(element).
     */
    public final app.coroutines.TaskContext combineContext(app.coroutines.ContextElement element, app.coroutines.TaskContext acc) {
        app.coroutines.TaskContext result = element;
        switch (kind) {
            case 3:
                Checks.checkParameter(acc, "acc");
                Checks.checkParameter(element, "element");
                // Removing the element's key first replaces any entry with that key instead of
                // duplicating it; if nothing else remains, the element alone is returned.
                app.coroutines.TaskContext minusKey = acc.minus(element.getKey());
                app.coroutines.EmptyContext empty = app.coroutines.EmptyContext.INSTANCE;
                if (minusKey != empty) {
                    // keeps the interceptor as the outermost element of the combined context
                    app.draw.InterceptorKey cd = app.draw.InterceptorKey.KEY;
                    app.coroutines.Interceptor cb =
                        (app.coroutines.Interceptor) minusKey.get(cd);
                    if (cb == null) {
                        // With no interceptor among the remaining entries, the element is simply
                        // placed next to them.
                        result = new app.coroutines.CombinedContext(element, minusKey);
                    } else {
                        app.coroutines.TaskContext minusKey2 =
                            minusKey.minus(cd);
                        result = minusKey2 == empty
                            ? new app.coroutines.CombinedContext(cb, element)
                            : new app.coroutines.CombinedContext(cb,
                            new app.coroutines.CombinedContext(element, minusKey2));
                    }
                }
                return result;
            default:
                return acc.plus(element);
        }
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        final Done unit = Done.INSTANCE;
        switch (kind) {
            case 0: {
                StoreMessage msg = (StoreMessage) first;
                Throwable th = (Throwable) second;
                Checks.checkParameter(msg, "msg");
                // Only a FlowContext message has a producer to fail; any other message is ignored
                // and Unit returned.
                if (msg instanceof FlowContext) {
                    FlowContext owner = (FlowContext) msg;
                    // A null cause means the scope ended without an error, so a
                    // CancellationException describing the lost update is used instead.
                    if (th == null) {
                        StringBuilder message = new StringBuilder();
                        message.append("DataStore scope was cancelled before ");
                        message.append("updateData could complete");
                        th = new CancellationException(message.toString());
                    }
                    JobBase producer = (jobs.DeferredJob) owner.producer;
                    // getClass() throws NullPointerException here if the producer is null, before
                    // finishWith is reached.
                    producer.getClass();
                    producer.finishWith(new jobs.FailedResult(th, false));
                }
                return unit;
            }
            case 1: {
                String displayDirection = (String) first;
                List<ConfigEntry> pairs = (List<ConfigEntry>) second;
                Checks.checkParameter(displayDirection, "<anonymous parameter 0>");
                Checks.checkParameter(pairs, "pairs");
                BillingManager manager = BillingManager.INSTANCE;
                // Gathers each offer's pricing phases in list order; the list size is only a
                // capacity hint.
                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(pairs));
                for (ConfigEntry pair : pairs) {
                    arrayList.add(((ProductField) pair.value).pricingPhases);
                }
                // first offer that has a free pricing phase; its billing period gives the trial length
                PricingInfo freeTrialOffer = null;
                // Scans offers in order and stops at the first whose phase list has a price of
                // exactly 0; offers with empty phase lists never match.
                Iterator it = arrayList.iterator();
                while (it.hasNext()) {
                    PricingInfo candidate = (PricingInfo) it.next();
                    ArrayList pricingPhaseList = candidate.pricingPhaseList;
                    Checks.checkExpression(pricingPhaseList, "it.pricingPhaseList");
                    boolean hasFreePhase = false;
                    if (!pricingPhaseList.isEmpty()) {
                        Iterator it2 = pricingPhaseList.iterator();
                        while (it2.hasNext()) {
                            if (0L == ((PriceDetails) it2.next()).price) {
                                hasFreePhase = true;
                                break;
                            }
                        }
                    }
                    if (hasFreePhase) {
                        freeTrialOffer = candidate;
                        break;
                    }
                }
                Integer trialDays = null;
                if (freeTrialOffer != null) {
                    ArrayList phases = freeTrialOffer.pricingPhaseList;
                    if (phases != null) {
                        Iterator iterator = phases.iterator();
                        Object next;
                        // Finds that offer's first zero-priced phase, leaving next null if none
                        // matches.
                        do {
                            if (!iterator.hasNext()) {
                                next = null;
                                break;
                            }
                            next = iterator.next();
                        } while (!(0L == ((PriceDetails) next).price));
                        PriceDetails pricingPhase = (PriceDetails) next;
                        if (pricingPhase != null) {
                            String str = pricingPhase.billingPeriod;
                            if (str != null) {
                                ArrayList logBeans = EventLog.logBeans;
                                EventLog.log("SplashActivity", "billingPeriod " + str);
                                try {
                                    // A period containing D is read as days, otherwise one
                                    // containing W is read as weeks times seven, e.g. a parsed 2
                                    // under W gives 14; a period with neither letter leaves
                                    // trialDays null.
                                    if (StringFormatter.containsChar(str, 'D')) {
                                        String prep = StringFormatter.stripSuffix("D", StringFormatter.stripPrefix(str));
                                        trialDays = Integer.parseInt(prep);
                                    } else if (StringFormatter.containsChar(str, 'W')) {
                                        String prep = StringFormatter.stripSuffix("W", StringFormatter.stripPrefix(str));
                                        trialDays = Integer.parseInt(prep) * 7;
                                    }
                                } catch (NumberFormatException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                ArrayList logBeans = EventLog.logBeans;
                EventLog.log("SubscribeManager", "trialDays set " + trialDays);
                // Written even when null, so a previous trial length is replaced whenever no free
                // phase or usable period is found.
                BillingManager.lastResponseCode = trialDays;
                return unit;
            }
            case 2: {
                String acc = (String) first;
                app.coroutines.ContextElement element = (app.coroutines.ContextElement) second;
                Checks.checkParameter(acc, "acc");
                Checks.checkParameter(element, "element");
                // Example: folding A then B from an empty string gives "A" and then "A, B".
                return ((acc.length() == 0) ? 1 : 0) != 0
                    ? element.toString()
                    : acc + ", " + element;
            }
            // Arguments are swapped into combineContext's order; kind 4 reaches its default branch
            // there, so only kind 3 does the interceptor-aware merge.
            case 3:
                return combineContext((app.coroutines.ContextElement) second, (app.coroutines.TaskContext) first);
            case 4:
                return combineContext((app.coroutines.ContextElement) second, (app.coroutines.TaskContext) first);
            case 5:
                // Kinds 5 to 9 ignore the second argument: 5 returns the first as a Boolean, 6
                // adds one to it as an int, 7 and 9 return it unchanged, and 8 passes it to
                // ValueChecks.verify and returns null.
                return (Boolean) first;
            case 6:
                return ((Number) first).intValue() + 1;
            case 7:
                return first;
            case 8:
                ValueChecks.verify(first);
                return null;
            default:
                return (FlowSlot) first;
        }
    }

    public PurchaseFunctions(int kind) {
        // Arity 2 matches invoke's two parameters.
        super(2);
        this.kind = kind;
    }
}
