package app.billing

import app.backup2.EventLog
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.PurchaseHistoryRecord
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.queryPurchaseHistory
import kotlin.jvm.internal.Ref
import org.json.JSONObject

suspend fun queryInAppHistory(target: Ref.ObjectRef<List<PurchaseHistoryRecord>?>, source: Ref.ObjectRef<List<PurchaseHistoryRecord>?>, callback: () -> Unit) {
    val result = BillingManager.billingClient?.let { client ->
        client.queryPurchaseHistory(QueryPurchaseHistoryParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build())
    }
    val billingResult = result?.billingResult
    val history = result?.purchaseHistoryRecordList
    EventLog.log("queryPurchasesHistory INAPP = $billingResult, $history")
    if (billingResult?.responseCode == 0) {
        val ok = history?.any {
            it.purchaseState == 1 && JSONObject(it.originalJson).optBoolean("acknowledged", true)
        } == true
        if (ok) {
            BillingManager.purchaseState.emit(true)
        }
    }
    target.element = history
    if (source.element != null) {
        callback()
    }
}
