package app.startup

import app.billing.BillingManager
import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

/**
 * Collects the purchase state flow and updates UI visibility on each emission.
 */
class PremiumStatusLoader(private val activity: MainActivity) {
    suspend fun CoroutineScope.load() {
        // The emitted value is not passed on. The same flow also drives FetchStatusStore's guide
        // check.
        BillingManager.purchaseState.onEach {
            PremiumVisibilityUpdater(activity).check()
        }.collect()
    }
}
