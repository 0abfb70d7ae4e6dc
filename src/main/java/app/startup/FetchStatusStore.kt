package app.startup

import app.billing.BillingManager
import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects the purchase state flow and updates the guide on each emission.
 */
class FetchStatusStore(private val activity: MainActivity) {
    suspend fun CoroutineScope.load() {
        // Each purchase state is passed to GuideHider. Collection suspends until the flow ends or
        // is cancelled.
        BillingManager.purchaseState.onEach { isPurchased ->
            GuideHider(activity).check(isPurchased)
        }.collect()
    }
}
