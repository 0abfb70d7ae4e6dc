/*
 * Collects purchaseState and unlocks the activity for each true value, ignoring false; the call
 * stays suspended while collection lasts.
 */
package app.billing

import com.app.authentictor.subscribe.SubscribeActivity
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun runSubscribe(activity: SubscribeActivity) {
    BillingManager.purchaseState
        .onEach { state ->
            if (state) {
                activity.unlock()
            }
        }
        .collect()
}
