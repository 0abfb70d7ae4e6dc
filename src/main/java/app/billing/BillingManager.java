/*
 * Keeps one Play Billing client in a static field, built lazily from the application instance,
 * along with cached details for a one-time product and a premium subscription. Each query method
 * first checks that the client exists and is ready. If it is not, the method hands a wrapped
 * callback to ensureConnectedThen and returns; otherwise it answers from the cache or sends an
 * asynchronous product-details query. ensureConnectedThen resets connectAttempts, and
 * DelayedRunnable increments it while retrying connectToPlayBilling. onPurchasesUpdated
 * acknowledges unacknowledged purchases from a successful update, each in its own coroutine, and
 * then launches a coroutine that reports the billing result.
 */
package app.billing;

import android.app.Activity;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.GetBillingConfigParams;
import com.android.billingclient.api.PendingPurchasesParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.app.authentictor.application.AuthApplication;

import app.config.ResultCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import kotlinx.coroutines.flow.StateFlowKt;
import kotlin.coroutines.EmptyCoroutineContext;

import app.billing.update.ActionHandler;

import ads.MultiTypeAdapter;
import ads.PurchaseCheckLambda;

import app.backup2.BackgroundExecutor;
import app.backup2.EventLog;

/**
 * Shares one billing client and cached product details across the app. Its onPurchasesUpdated handles
 * purchase updates.
 */
public final class BillingManager implements PurchasesUpdatedListener {
    public static final BillingManager INSTANCE = new BillingManager();
    /**
     * ensureConnectedThen resets this to 0. DelayedRunnable variant 0 increments it on every run
     * and stops retrying once the old value reaches 10.
     */
    public static int connectAttempts;
    /**
     * Both shared flows have no replay and no extra buffer, so a value emitted while nothing is
     * collecting is not kept.
     */
    public static final MutableSharedFlow<Integer> pendingConnectFlow;
    public static final MutableSharedFlow<Boolean> pendingQueryFlow;
    public static final MutableStateFlow<Boolean> purchaseState;
    /**
     * Chooses the test subscription product id over the live one in querySubscriptionProducts.
     */
    public static boolean testMode;
    public static boolean pendingConnect = false;
    public static String pendingMessage = "";
    public static Integer lastResponseCode = null;
    /**
     * Stays null until ensureConnectedThen runs while AuthApplication.instance is set.
     */
    public static BillingClient billingClient;
    /**
     * When these caches are non-null, the query methods answer from them at once and send no
     * billing request.
     */
    public static ProductDetails premiumProductDetails = null;
    public static ProductDetails oneTimeProductDetails = null;

    static {
        Boolean initialValue = Boolean.FALSE;
        purchaseState = StateFlowKt.MutableStateFlow(initialValue);
        pendingConnectFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
        pendingQueryFlow = SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    }

    /**
     * Connects only when a client exists and is not yet ready. If the client is null or already
     * ready, nothing happens and this method never invokes the callback.
     */
    public static void connectToPlayBilling(Function1 callback) {
        EventLog.log("connectToPlayBillingService");
        BillingClient client = billingClient;
        if (client != null && !client.isReady()) {
            client.startConnection(new BillingStateListener(callback));
        }
    }

    public static void ensureConnectedThen(Function1 callback) {
        AuthApplication authApplication = AuthApplication.instance;
        // The client is built only once, and only when the application instance exists. Without
        // it, connectToPlayBilling finds no client and does nothing.
        if (billingClient == null && authApplication != null) {
            MultiTypeAdapter purchasesListener = new MultiTypeAdapter(6);
            billingClient = BillingClient.newBuilder(authApplication).setListener(purchasesListener)
                    .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build()).build();
        }
        // Resetting the counter gives each explicit connection request a fresh set of retries.
        connectAttempts = 0;
        connectToPlayBilling(callback);
    }

    /**
     * Returns silently when there is no ready client. The outcome arrives later through
     * onPurchasesUpdated.
     */
    public static void launchBillingFlow(Activity activity, BillingFlowParams billingFlowParams) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        BillingClient readyClient = billingClient;
        if (readyClient == null || !readyClient.isReady()) {
            return;
        }
        readyClient.launchBillingFlow(activity, billingFlowParams);
    }

    public static void queryOneTimeProduct(Function1 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BillingClient readyClient = billingClient;
        // The request is deferred here: the caller's callback is wrapped and passed to
        // ensureConnectedThen, and this call returns without a result.
        if (readyClient == null || !readyClient.isReady()) {
            ensureConnectedThen(new PurchaseCheckLambda(1, callback));
            return;
        }
        ProductDetails productDetails = oneTimeProductDetails;
        // A cached product is delivered synchronously, on the caller's thread.
        if (productDetails != null) {
            callback.invoke(productDetails);
            return;
        }
        BillingClient client = billingClient;
        if (client != null) {
            QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[1];
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            // The response for the "up_onetime" in-app product goes to ResultCallback variant 4
            // together with the caller's callback.
            productBuilder.setProductId("up_onetime");
            productBuilder.setProductType("inapp");
            products[0] = productBuilder.build();
            queryBuilder.setProductList(new ArrayList<>(Arrays.asList(products)));
            client.queryProductDetailsAsync(queryBuilder.build(), new ResultCallback(4, callback));
        }
    }

    public static void fetchBillingConfig(Function0 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BillingClient readyClient = billingClient;
        if (readyClient == null || !readyClient.isReady()) {
            // Same deferral pattern as the product queries, using ActionHandler variant 7.
            ensureConnectedThen(new ActionHandler(7, callback));
            return;
        }
        BillingClient client = billingClient;
        // The billing-config request is skipped when the client is null, but the two coroutines
        // below are launched either way.
        if (client != null) {
            MultiTypeAdapter configListener = new MultiTypeAdapter(5);
            client.getBillingConfigAsync(GetBillingConfigParams.newBuilder().build(), configListener);
        }
        // Both coroutines receive the same two holders, in opposite argument order, together with
        // the same callback.
        Ref.ObjectRef subsHistory = new Ref.ObjectRef();
        Ref.ObjectRef inAppHistory = new Ref.ObjectRef();
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // The two history coroutines run on GlobalScope independently of each other and of the
        // billing-config request, so their completion order is not fixed.
        BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SubsHistoryQueryKt.querySubsHistory(subsHistory, inAppHistory, callback, continuation));
        BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InAppHistoryQueryKt.queryInAppHistory(inAppHistory, subsHistory, callback, continuation));
    }

    public static void querySubscriptionProducts(Function2 callback) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        BillingClient readyClient = billingClient;
        if (readyClient == null || !readyClient.isReady()) {
            // Not ready: the two-argument callback is wrapped in ActionHandler variant 8 and the
            // query is deferred until the connection is made.
            ensureConnectedThen(new ActionHandler(8, callback));
            return;
        }
        ProductDetails productDetails = premiumProductDetails;
        if (productDetails != null) {
            Object offerDetails = productDetails.getSubscriptionOfferDetails();
            // A null offer list is treated as empty, so the callback still runs with the
            // description and an empty list.
            Iterable allOffers = (Iterable) (offerDetails == null ? kotlin.collections.EmptyList.INSTANCE : offerDetails);
            ArrayList offers = new ArrayList<>();
            for (Object offer : allOffers) {
                // Offers on the "prepaidpremium" base plan are dropped before the token filter
                // runs.
                if (!Intrinsics.areEqual(((ProductDetails.SubscriptionOfferDetails) offer).getBasePlanId(), "prepaidpremium")) {
                    offers.add(offer);
                }
            }
            String description = productDetails.getDescription();
            Intrinsics.checkNotNullExpressionValue(description, "productDetails.description");
            // Prefer offers that carry an offer token, if any exist
            boolean hasOfferToken = false;
            for (Object offer : offers) {
                String offerToken = ((ProductDetails.SubscriptionOfferDetails) offer).getOfferToken();
                if (offerToken != null && offerToken.length() != 0) {
                    hasOfferToken = true;
                    break;
                }
            }
            List shownOffers = offers;
            if (hasOfferToken) {
                ArrayList offersWithToken = new ArrayList<>();
                for (Object offer : offers) {
                    String offerToken = ((ProductDetails.SubscriptionOfferDetails) offer).getOfferToken();
                    if (offerToken != null && offerToken.length() != 0) {
                        offersWithToken.add(offer);
                    }
                }
                shownOffers = offersWithToken;
            }
            // For example, offers A (token "x"), B (token "") and C (base plan "prepaidpremium")
            // give one pair, (A, details). If every remaining token is empty, all remaining offers
            // are kept.
            ArrayList offerPairs = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(shownOffers, 10));
            for (Object offer : shownOffers) {
                offerPairs.add(new Pair((ProductDetails.SubscriptionOfferDetails) offer, productDetails));
            }
            // The callback receives the product description and one Pair for each shown offer,
            // each paired with the same ProductDetails.
            callback.invoke(description, offerPairs);
            return;
        }
        BillingClient client = billingClient;
        if (client != null) {
            QueryProductDetailsParams.Builder queryBuilder = QueryProductDetailsParams.newBuilder();
            QueryProductDetailsParams.Product[] products = new QueryProductDetailsParams.Product[1];
            QueryProductDetailsParams.Product.Builder productBuilder = QueryProductDetailsParams.Product.newBuilder();
            // testMode selects the test subscription id; otherwise the live subscription id is
            // queried.
            productBuilder.setProductId(testMode ? "up_premium_test" : "up_premium_sub");
            productBuilder.setProductType("subs");
            products[0] = productBuilder.build();
            queryBuilder.setProductList(new ArrayList<>(Arrays.asList(products)));
            // The query result goes to ResultCallback variant 5 with the caller's callback.
            client.queryProductDetailsAsync(queryBuilder.build(), new ResultCallback(5, callback));
        }
    }

    @Override
    public final void onPurchasesUpdated(BillingResult billingResult, List list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        int responseCode = billingResult.getResponseCode();
        GlobalScope globalScope = GlobalScope.INSTANCE;
        // Purchases are processed only for response code 0 (BillingResponseCode.OK) with a
        // non-empty list. Any other code skips straight to the result report.
        if (responseCode == 0 && list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                // Null entries in the list are skipped.
                if (purchase != null) {
                    // An acknowledged purchase is left alone.
                    if (!purchase.isAcknowledged()) {
                        String purchaseToken = purchase.getPurchaseToken();
                        if (purchaseToken == null) {
                            // This throws out of the listener, so later purchases in the list and
                            // the result report for this update are skipped.
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        AcknowledgePurchaseParams acknowledgeParams = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build();
                        // Each acknowledgement runs in its own coroutine, so the loop never waits
                        // for the billing service.
                        BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> PurchaseAcknowledgerKt.acknowledgePurchase(acknowledgeParams, purchase, continuation));
                    }
                }
            }
        }
        // Every update that gets this far is reported, including error and cancellation codes.
        BuildersKt.launch(globalScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> ResultReporterKt.reportResult(billingResult, continuation));
    }
}
