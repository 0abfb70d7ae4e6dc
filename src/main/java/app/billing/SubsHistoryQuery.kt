/*
 * Mirrors the in-app query for subscriptions: it logs the result and sets purchaseState true when
 * a purchase counts as owned. It stores the list in target and invokes callback only if source is
 * already non-null.
 */
package app.billing

import app.backup2.EventLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.android.billingclient.api.queryPurchasesAsync
import kotlin.jvm.internal.Ref
import org.json.JSONObject

suspend fun querySubsHistory(target: Ref.ObjectRef<List<Purchase>?>, source: Ref.ObjectRef<List<Purchase>?>, callback: () -> Unit) {
    val result = BillingManager.billingClient?.let { client ->
        client.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build())
    }
    val billingResult = result?.billingResult
    val history = result?.purchasesList
    EventLog.log("queryPurchasesHistory SUBS = $billingResult, $history")
    if (billingResult?.responseCode == 0) {
        val ok = history?.any {
            // Requires state 1 (PURCHASED); if originalJson lacks "acknowledged", the purchase
            // still counts as acknowledged.
            it.purchaseState == 1 && JSONObject(it.originalJson).optBoolean("acknowledged", true)
        } == true
        if (ok) {
            BillingManager.purchaseState.emit(true)
        }
    }
    // Set regardless of the response code, so a failed query leaves target null.
    target.element = history
    if (source.element != null) {
        callback()
    }
}
