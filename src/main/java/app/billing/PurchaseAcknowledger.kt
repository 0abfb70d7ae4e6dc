/*
 * Acknowledges a purchase and sets purchaseState true when it succeeds. It then emits the outcome
 * on pendingQueryFlow for finishWithError.
 */
package app.billing

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.acknowledgePurchase

suspend fun acknowledgePurchase(tokenParams: AcknowledgePurchaseParams, purchase: Purchase) {
    val client = BillingManager.billingClient
    // Acknowledges the purchase and waits for the billing result.
    val result = client?.acknowledgePurchase(tokenParams)
    // Success needs response code 0 and purchase state 1; a null client gives a null result, so ok
    // is false.
    val ok = result?.responseCode == 0 && purchase.purchaseState == 1
    if (ok) {
        BillingManager.purchaseState.emit(true)
    }
    BillingManager.pendingQueryFlow.emit(ok)
}
