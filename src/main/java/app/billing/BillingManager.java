package app.billing;

import a0.StringUtils;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;

import com.android.billingclient.api.ProxyBillingActivity;
import com.android.billingclient.api.Purchase;
import com.app.authentictor.application.AuthApplication;
import com.google.android.gms.internal.ads.lx0;

import app.config.ResultCallback;

import app.tasks.QueryDetailsRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.json.JSONObject;

import app.overlay.a0_2;
import app.overlay.q_2;
import app.overlay.t_2;
import app.overlay.y_2;
import app.overlay.z_2;

import app.billing.update.ActionHandler;

import ads.MultiTypeAdapter;
import ads.PurchaseCheckLambda;

import app.backup2.BackgroundExecutor;
import app.backup2.EventLog;

/**
 * Shares one billing client and cached product details across the app. Its f method handles
 * purchase updates.
 */
public final class BillingManager implements q_2 {
    public static final BillingManager INSTANCE = new BillingManager();
    /**
     * Read and bumped by DelayedRunnable variant 0. Reset to 0 by every ensureConnectedThen call.
     */
    public static int connectAttempts;
    public static final lb.q_2 pendingConnectFlow;
    public static final lb.q_2 pendingQueryFlow;
    public static final lb.u_2 purchaseState;
    /**
     * Switches the subscription query from up_premium_sub to up_premium_test.
     */
    public static boolean testMode;
    public static boolean pendingConnect = false;
    public static String pendingMessage = "";
    public static Integer lastResponseCode = null;
    public static p2.c_2 billingClient;
    /**
     * Once these are set, the matching query answers from them without contacting the billing
     * service.
     */
    public static p2.n_2 premiumProductDetails = null;
    public static p2.n_2 oneTimeProductDetails = null;

    static {
        Object initialValue = Boolean.FALSE;
        if (initialValue == null) {
            initialValue = mb.r_2.a;
        }
        purchaseState = new lb.u_2(initialValue);
        pendingConnectFlow = lb.r_2.a();
        pendingQueryFlow = lb.r_2.a();
    }

    /**
     * Acts only when a client exists and is not ready. If there is no client, or it is already
     * ready, nothing runs and the callback is not invoked here.
     */
    public static void connectToPlayBilling(za.l_2 callback) {
        EventLog.debug("connectToPlayBillingService");
        p2.c_2 client = billingClient;
        if (client != null && !client.a()) {
            BackgroundExecutor.executor.execute(new androidx.activity.b_2(9, callback));
        }
    }

    /**
     * Builds the client on first use, and only once the application instance exists. Without it,
     * the connect attempt below finds no client and does nothing.
     */
    public static void ensureConnectedThen(za.l_2 callback) {
        AuthApplication authApplication = AuthApplication.instance;
        if (billingClient == null && authApplication != null) {
            MultiTypeAdapter purchasesListener = new MultiTypeAdapter(6);
            billingClient = new p2.c_2(authApplication, purchasesListener);
        }
        // Starts a fresh round of retries.
        connectAttempts = 0;
        connectToPlayBilling(callback);
    }

    /**
     * Returns silently when there is no ready client. Every rejection below sends a failure event
     * with its own code, passes the result to client.d and returns before any purchase request is
     * made.
     */
    public static void launchBillingFlow(Activity activity, p2.h_2 billingFlowParams) {
        qa.e_2.l(activity, "activity");
        p2.c_2 readyClient = billingClient;
        if (readyClient == null || !readyClient.a()) {
            return;
        }
        p2.c_2 client = billingClient;
        if (client != null) {
            // Without d or d.u, only event 12 is sent and client.d is not called.
            if (client.d != null && (q_2) client.d.u != null) {
                if (!client.a()) {
                    z_2 resultListener = client.f;
                    p2.i_2 billingResult = a0_2.j;
                    ((p2.d_2) resultListener).a(y_2.b(2, 2, billingResult));
                    client.d(billingResult);
                    return;
                }
                ArrayList skuList = new ArrayList<>();
                skuList.addAll((ArrayList) billingFlowParams.g);
                com.google.android.gms.internal.play_billing.e_2 productParamsList = (com.google.android.gms.internal.play_billing.e_2) billingFlowParams.f;
                Iterator skuIterator = skuList.iterator();
                StringUtils.checkNotNull(skuIterator.hasNext() ? skuIterator.next() : null);
                Iterator productIterator = productParamsList.iterator();
                // Assumes at least one product params entry. The first entry supplies the product
                // id and type sent with the request.
                p2.f_2 firstProductParams = (p2.f_2) (productIterator.hasNext() ? productIterator.next() : null);
                p2.n_2 firstProductDetails = firstProductParams.a;
                String productId = firstProductDetails.c;
                String productType = firstProductDetails.d;
                if (productType.equals("subs") && !client.i) {
                    com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Current client doesn't support subscriptions.");
                    z_2 resultListener = client.f;
                    p2.i_2 billingResult = a0_2.l;
                    ((p2.d_2) resultListener).a(y_2.b(9, 2, billingResult));
                    client.d(billingResult);
                    return;
                }
                androidx.activity.result.j_2 updateParams = (androidx.activity.result.j_2) billingFlowParams.e;
                // True when any of these is set: account id, profile id, original transaction id,
                // a nonzero replacement mode, or either flag c or d.
                boolean hasExtraParams = (billingFlowParams.a == null && billingFlowParams.b == null && (String) updateParams.w_3 == null && updateParams.a() == 0 && updateParams.c() == 0 && !billingFlowParams.c && !billingFlowParams.d) ? false : true;
                if (hasExtraParams && !client.k) {
                    com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Current client doesn't support extra params for buy intent.");
                    z_2 resultListener = client.f;
                    p2.i_2 billingResult = a0_2.f;
                    ((p2.d_2) resultListener).a(y_2.b(18, 2, billingResult));
                    client.d(billingResult);
                    return;
                }
                if (skuList.size() > 1 && !client.o) {
                    com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Current client doesn't support multi-item purchases.");
                    z_2 resultListener = client.f;
                    p2.i_2 billingResult = a0_2.m;
                    ((p2.d_2) resultListener).a(y_2.b(19, 2, billingResult));
                    client.d(billingResult);
                    return;
                }
                if (!productParamsList.isEmpty() && !client.p) {
                    com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Current client doesn't support purchases with ProductDetails.");
                    z_2 resultListener = client.f;
                    p2.i_2 billingResult = a0_2.o;
                    ((p2.d_2) resultListener).a(y_2.b(20, 2, billingResult));
                    client.d(billingResult);
                    return;
                }
                Future future;
                int failureEvent;
                if (client.k) {
                    boolean pendingPurchasesEnabled = client.l;
                    boolean alternativeBillingEnabled = client.u;
                    String libraryVersion = client.b;
                    Bundle bundle = new Bundle();
                    bundle.putString("playBillingLibraryVersion", libraryVersion);
                    int prorationMode = updateParams.c();
                    // c() takes precedence over a(). For example, c() = 0 and a() = 3 puts 3; c()
                    // = 2 puts 2 whatever a() is.
                    if (prorationMode != 0) {
                        bundle.putInt("prorationMode", prorationMode);
                    } else if (updateParams.a() != 0) {
                        bundle.putInt("prorationMode", updateParams.a());
                    }
                    if (!TextUtils.isEmpty(billingFlowParams.a)) {
                        bundle.putString("accountId", billingFlowParams.a);
                    }
                    if (!TextUtils.isEmpty(billingFlowParams.b)) {
                        bundle.putString("obfuscatedProfileId", billingFlowParams.b);
                    }
                    if (billingFlowParams.d) {
                        bundle.putBoolean("isOfferPersonalizedByDeveloper", true);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putStringArrayList("skusToReplace", new ArrayList<>(Arrays.asList(new String[]{null})));
                    }
                    if (!TextUtils.isEmpty((String) updateParams.v)) {
                        bundle.putString("oldSkuPurchaseToken", (String) updateParams.v);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("oldSkuPurchaseId", null);
                    }
                    if (!TextUtils.isEmpty((String) updateParams.w_3)) {
                        bundle.putString("originalExternalTransactionId", (String) updateParams.w_3);
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("paymentsPurchaseParams", null);
                    }
                    if (pendingPurchasesEnabled) {
                        bundle.putBoolean("enablePendingPurchases", true);
                    }
                    if (alternativeBillingEnabled) {
                        bundle.putBoolean("enableAlternativeBilling", true);
                    }
                    if (!skuList.isEmpty()) {
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        new ArrayList<>();
                        Iterator skuDetailsIterator = skuList.iterator();
                        while (skuDetailsIterator.hasNext()) {
                            StringUtils.checkNotNull(skuDetailsIterator.next());
                            throw null;
                        }
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (skuList.size() > 1) {
                            ArrayList<String> additionalSkus = new ArrayList<>(skuList.size() - 1);
                            ArrayList<String> additionalSkuTypes = new ArrayList<>(skuList.size() - 1);
                            for (int i = 1; i < skuList.size(); i++) {
                                StringUtils.checkNotNull(skuList.get(i));
                                throw null;
                            }
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    } else {
                        // Capacity is one less than the product count. For example, 3 products
                        // give room for 2 additional entries, and 1 product gives 0.
                        ArrayList<String> additionalSkus = new ArrayList<>(productParamsList.size() - 1);
                        ArrayList<String> additionalSkuTypes = new ArrayList<>(productParamsList.size() - 1);
                        ArrayList<String> skuDetailsTokens = new ArrayList<>();
                        ArrayList<String> offerTokens = new ArrayList<>();
                        ArrayList<String> serializedDocIds = new ArrayList<>();
                        for (int i = 0; i < productParamsList.size(); i++) {
                            p2.f_2 productParams = (p2.f_2) productParamsList.get(i);
                            p2.n_2 productDetails = productParams.a;
                            if (!productDetails.g.isEmpty()) {
                                skuDetailsTokens.add(productDetails.g);
                            }
                            // Added for every product, so positions line up with
                            // productParamsList.
                            offerTokens.add(productParams.b);
                            if (!TextUtils.isEmpty(productDetails.h)) {
                                serializedDocIds.add(productDetails.h);
                            }
                            // Index 0 is the primary product sent as productId. Only later entries
                            // count as additional.
                            if (i > 0) {
                                additionalSkus.add(((p2.f_2) productParamsList.get(i)).a.c);
                                additionalSkuTypes.add(((p2.f_2) productParamsList.get(i)).a.d);
                            }
                        }
                        bundle.putStringArrayList("SKU_OFFER_ID_TOKEN_LIST", offerTokens);
                        if (!skuDetailsTokens.isEmpty()) {
                            bundle.putStringArrayList("skuDetailsTokens", skuDetailsTokens);
                        }
                        if (!serializedDocIds.isEmpty()) {
                            bundle.putStringArrayList("SKU_SERIALIZED_DOCID_LIST", serializedDocIds);
                        }
                        if (!additionalSkus.isEmpty()) {
                            bundle.putStringArrayList("additionalSkus", additionalSkus);
                            bundle.putStringArrayList("additionalSkuTypes", additionalSkuTypes);
                        }
                    }
                    // This branch always stores the offer token list, so any purchase that reaches
                    // it needs client.m.
                    if (bundle.containsKey("SKU_OFFER_ID_TOKEN_LIST") && !client.m) {
                        z_2 resultListener = client.f;
                        p2.i_2 billingResult = a0_2.n;
                        ((p2.d_2) resultListener).a(y_2.b(21, 2, billingResult));
                        client.d(billingResult);
                        return;
                    }
                    // The package name comes from the first product's details JSON.
                    boolean hasSkuPackageName = !TextUtils.isEmpty(firstProductParams.a.b.optString("packageName"));
                    if (hasSkuPackageName) {
                        bundle.putString("skuPackageName", firstProductParams.a.b.optString("packageName"));
                    }
                    if (!TextUtils.isEmpty(null)) {
                        bundle.putString("accountName", null);
                    }
                    // The proxy package is forwarded from the launching activity's intent. If it
                    // is not installed, the version reads "package not found".
                    Intent intent = activity.getIntent();
                    if (intent == null) {
                        com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Activity's intent is null.");
                    } else if (!TextUtils.isEmpty(intent.getStringExtra("PROXY_PACKAGE"))) {
                        String proxyPackage = intent.getStringExtra("PROXY_PACKAGE");
                        bundle.putString("proxyPackage", proxyPackage);
                        try {
                            bundle.putString("proxyPackageVersion", client.e.getPackageManager().getPackageInfo(proxyPackage, 0).versionName);
                        } catch (PackageManager.NameNotFoundException unused) {
                            bundle.putString("proxyPackageVersion", "package not found");
                        }
                    }
                    // Picks the first level that fits. For example, p with products gives 17;
                    // otherwise n with a package name gives 15; otherwise l gives 9; otherwise 6.
                    int apiVersion = client.p && !productParamsList.isEmpty() ? 17 : client.n && hasSkuPackageName ? 15 : client.l ? 9 : 6;
                    // The request task gets 5000 ms. failureEvent is reported later if the
                    // response comes back null.
                    future = client.g(new t_2(client, apiVersion, productId, productType, billingFlowParams, bundle), 5000L, null, client.c);
                    failureEvent = 78;
                } else {
                    future = client.g(new p2.u_2(client, productId, productType, 2), 5000L, null, client.c);
                    failureEvent = 80;
                }
                try {
                    if (future == null) {
                        z_2 resultListener = client.f;
                        p2.i_2 billingResult = a0_2.j;
                        ((p2.d_2) resultListener).a(y_2.b(25, 2, billingResult));
                        client.d(billingResult);
                        return;
                    }
                    // Waits at most 5000 ms. A timeout or cancellation reports code 4, and any
                    // other exception reports code 5.
                    Bundle response = (Bundle) future.get(5000L, TimeUnit.MILLISECONDS);
                    int responseCode = com.google.android.gms.internal.play_billing.q_2.a(response, "BillingClient");
                    String debugMessage = com.google.android.gms.internal.play_billing.q_2.c(response, "BillingClient");
                    if (responseCode != 0) {
                        com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Unable to buy item, Error response code: " + responseCode);
                        p2.i_2 errorResult = a0_2.a(responseCode, debugMessage);
                        ((p2.d_2) client.f).a(y_2.b(response != null ? 23 : failureEvent, 2, errorResult));
                        client.d(errorResult);
                        return;
                    }
                    // Response code 0: the buy PendingIntent goes to ProxyBillingActivity, started
                    // from the caller's activity.
                    Intent buyIntent = new Intent(activity, ProxyBillingActivity.class);
                    buyIntent.putExtra("BUY_INTENT", (PendingIntent) response.getParcelable("BUY_INTENT"));
                    activity.startActivity(buyIntent);
                } catch (TimeoutException | CancellationException e) {
                    com.google.android.gms.internal.play_billing.q_2.f("BillingClient", "Time out while launching billing flow. Try to reconnect", e);
                    ((p2.d_2) client.f).a(y_2.b(4, 2, a0_2.k));
                    client.d(a0_2.k);
                    return;
                } catch (Exception e) {
                    com.google.android.gms.internal.play_billing.q_2.f("BillingClient", "Exception while launching billing flow. Try to reconnect", e);
                    ((p2.d_2) client.f).a(y_2.b(5, 2, a0_2.j));
                    client.d(a0_2.j);
                    return;
                }
                p2.i_2 okResult = a0_2.a;
                return;
            }
            ((p2.d_2) client.f).a(y_2.b(12, 2, a0_2.r));
        }
    }

    /**
     * Not ready: connects and hands over a wrapped callback. Otherwise, cached details answer at
     * once. Only without a cache is up_onetime queried as an inapp product.
     */
    public static void queryOneTimeProduct(za.l_2 callback) {
        qa.e_2.l(callback, "callback");
        p2.c_2 readyClient = billingClient;
        if (readyClient == null || !readyClient.a()) {
            // Returns without calling the callback now.
            ensureConnectedThen(new PurchaseCheckLambda(1, callback));
            return;
        }
        p2.n_2 productDetails = oneTimeProductDetails;
        if (productDetails != null) {
            callback.g(productDetails);
            return;
        }
        p2.c_2 client = billingClient;
        if (client != null) {
            m2.f_2 queryBuilder = new m2.f_2((lx0) null);
            p2.s[] products = new p2.s[1];
            p2.r_2 productBuilder = new p2.r_2(null);
            productBuilder.a = "up_onetime";
            productBuilder.b = "inapp";
            products[0] = productBuilder.a();
            queryBuilder.q(new ArrayList<>(new ra.c_2(products)));
            client.b(new QueryDetailsRequest(queryBuilder), new ResultCallback(4, callback));
        }
    }

    /**
     * Not ready: connects with a wrapped callback and returns, so the history queries below run
     * only when the client was ready.
     */
    public static void fetchBillingConfig(za.a_2 callback) {
        qa.e_2.l(callback, "callback");
        p2.c_2 readyClient = billingClient;
        if (readyClient == null || !readyClient.a()) {
            ensureConnectedThen(new ActionHandler(7, callback));
            return;
        }
        p2.c_2 client = billingClient;
        if (client != null) {
            MultiTypeAdapter configListener = new MultiTypeAdapter(5);
            if (!client.a()) {
                com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Service disconnected.");
                z_2 resultListener = client.f;
                p2.i_2 billingResult = a0_2.j;
                ((p2.d_2) resultListener).a(y_2.b(2, 13, billingResult));
                // Every failure path resets the region from the failure result.
                MultiTypeAdapter.resetRegion(billingResult);
            } else if (!client.q) {
                com.google.android.gms.internal.play_billing.q_2.e("BillingClient", "Current client doesn't support get billing config.");
                z_2 resultListener = client.f;
                p2.i_2 billingResult = a0_2.p;
                ((p2.d_2) resultListener).a(y_2.b(32, 13, billingResult));
                MultiTypeAdapter.resetRegion(billingResult);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("playBillingLibraryVersion", client.b);
                // The config request gets 30000 ms. A null future counts as a disconnect.
                if (client.g(new p2.u_2(client, bundle, configListener, 4), 30000L, new androidx.appcompat.widget.j_2(client, configListener, 13), client.c()) == null) {
                    p2.i_2 disconnectedResult = client.e();
                    ((p2.d_2) client.f).a(y_2.b(25, 13, disconnectedResult));
                    MultiTypeAdapter.resetRegion(disconnectedResult);
                }
            }
        }
        // These run whatever the config outcome, even with no client. Both queries get both
        // holders, so each can see the other's result.
        ab.n_2 subsHistory = new ab.n_2();
        ab.n_2 inAppHistory = new ab.n_2();
        ib.q0_2 globalScope = ib.q0_2.s;
        qa.g_2.L(globalScope, null, 0, new SubsHistoryQuery(subsHistory, inAppHistory, callback, null), 3);
        qa.g_2.L(globalScope, null, 0, new InAppHistoryQuery(inAppHistory, subsHistory, callback, null), 3);
    }

    /**
     * Not ready: connects with a wrapped callback. With cached details, offers are filtered and
     * returned at once; otherwise up_premium_sub (or the test id) is queried as a subscription.
     */
    public static void querySubscriptionProducts(za.p_2 callback) {
        qa.e_2.l(callback, "callback");
        p2.c_2 readyClient = billingClient;
        if (readyClient == null || !readyClient.a()) {
            ensureConnectedThen(new ActionHandler(8, callback));
            return;
        }
        p2.n_2 productDetails = premiumProductDetails;
        if (productDetails != null) {
            Object offerDetails = productDetails.i;
            // A null offer list is treated as empty.
            Iterable allOffers = (Iterable) (offerDetails == null ? ra.k_2.s : offerDetails);
            ArrayList offers = new ArrayList<>();
            for (Object offer : allOffers) {
                // Offers whose a is "prepaidpremium" are never shown.
                if (!qa.e_2.c(((p2.m_2) offer).a, "prepaidpremium")) {
                    offers.add(offer);
                }
            }
            String description = productDetails.f;
            qa.e_2.k(description, "productDetails.description");
            // Prefer offers that carry an offer token, if any exist
            boolean hasOfferToken = false;
            for (Object offer : offers) {
                String offerToken = ((p2.m_2) offer).b;
                if (offerToken != null && offerToken.length() != 0) {
                    hasOfferToken = true;
                    break;
                }
            }
            List shownOffers = offers;
            // If any offer has a non-empty token, only tokened offers are shown; otherwise all
            // remaining offers are. For example, [A with token, B without] gives [A], and [B, C]
            // both without tokens gives [B, C].
            if (hasOfferToken) {
                ArrayList offersWithToken = new ArrayList<>();
                for (Object offer : offers) {
                    String offerToken = ((p2.m_2) offer).b;
                    if (offerToken != null && offerToken.length() != 0) {
                        offersWithToken.add(offer);
                    }
                }
                shownOffers = offersWithToken;
            }
            // Each shown offer is paired with the same product details.
            ArrayList offerPairs = new ArrayList<>(ra.f_2.Y(shownOffers));
            for (Object offer : shownOffers) {
                offerPairs.add(new qa.c_2((p2.m_2) offer, productDetails));
            }
            callback.f(description, offerPairs);
            return;
        }
        p2.c_2 client = billingClient;
        if (client != null) {
            m2.f_2 queryBuilder = new m2.f_2((lx0) null);
            p2.s[] products = new p2.s[1];
            p2.r_2 productBuilder = new p2.r_2(null);
            productBuilder.a = testMode ? "up_premium_test" : "up_premium_sub";
            productBuilder.b = "subs";
            products[0] = productBuilder.a();
            queryBuilder.q(new ArrayList<>(new ra.c_2(products)));
            client.b(new QueryDetailsRequest(queryBuilder), new ResultCallback(5, callback));
        }
    }

    /**
     * Acknowledges only on response code 0 with a non-empty list. Null entries are skipped.
     */
    @Override
    public final void f(p2.i_2 billingResult, List list) {
        qa.e_2.l(billingResult, "billingResult");
        int responseCode = billingResult.a;
        ib.q0_2 globalScope = ib.q0_2.s;
        if (responseCode == 0 && list != null && !list.isEmpty()) {
            Iterator iterator = list.iterator();
            while (iterator.hasNext()) {
                Purchase purchase = (Purchase) iterator.next();
                if (purchase != null) {
                    JSONObject purchaseJson = purchase.c;
                    // A purchase with no "acknowledged" key counts as acknowledged and is left
                    // alone.
                    if (!purchaseJson.optBoolean("acknowledged", true)) {
                        // "token" is preferred, with "purchaseToken" as the fallback.
                        String purchaseToken = purchaseJson.optString("token", purchaseJson.optString("purchaseToken"));
                        if (purchaseToken == null) {
                            throw new IllegalArgumentException("Purchase token must be set");
                        }
                        p2.b_2 acknowledgeParams = new p2.b_2();
                        acknowledgeParams.a = purchaseToken;
                        // Each acknowledgement runs in its own global-scope coroutine, so this
                        // method does not wait for them.
                        qa.g_2.L(globalScope, null, 0, new PurchaseAcknowledger(acknowledgeParams, purchase, null), 3);
                    }
                }
            }
        }
        // Reported for every update, including errors and empty or null lists.
        qa.g_2.L(globalScope, null, 0, new ResultReporter(billingResult, null), 3);
    }
}
