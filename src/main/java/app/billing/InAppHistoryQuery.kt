package app.billing

import app.backup2.EventLog
import com.android.billingclient.api.BillingClient
import org.json.JSONObject

suspend fun queryInAppHistory(target: ab.n_2, source: ab.n_2, callback: () -> Unit) {
    val result = BillingManager.billingClient?.let { client ->
        o7.b_2.n(client, p2.b_2(p2.a_2(1, 0).apply { b = BillingClient.SkuType.INAPP }))
    }
    val billingResult = result?.a
    val history = result?.b
    EventLog.d("queryPurchasesHistory INAPP = $billingResult, $history")
    if (billingResult?.a == 0) {
        val ok = history?.any {
            it.purchaseState == 1 && JSONObject(it.originalJson).optBoolean("acknowledged", true)
        } == true
        if (ok) {
            BillingManager.purchaseState.emit(true)
        }
    }
    target.s = history
    if (source.s != null) {
        callback()
    }
}
