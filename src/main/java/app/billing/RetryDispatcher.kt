/*
 * Waits for the next response code on pendingConnectFlow, then handles it through finishWithError
 * on the main dispatcher.
 */
package app.billing

import com.app.authentictor.subscribe.SubscribeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun dispatchRetry(activity: SubscribeActivity) {
    val retryCount = BillingManager.pendingConnectFlow.first()
    withContext(Dispatchers.Main) {
        finishWithError(activity, retryCount)
    }
}
