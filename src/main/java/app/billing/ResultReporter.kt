/*
 * Forwards a billing result's response code to pendingConnectFlow for dispatchRetry.
 */
package app.billing

import com.android.billingclient.api.BillingResult

suspend fun reportResult(result: BillingResult) {
    BillingManager.pendingConnectFlow.emit(result.responseCode)
}
