/*
 * Feeds each purchaseState value to SubscriptionStatusCoroutine, cancelling unfinished handling
 * whenever a newer value arrives.
 */
package app.specialoffer

import kotlinx.coroutines.flow.collectLatest
import app.billing.BillingManager

suspend fun specialOfferLoadCoroutine(controller: SpecialOfferDialogFragment) {
    BillingManager.purchaseState.collectLatest {
        SubscriptionStatusCoroutine(controller, null).invoke(it, null)
    }
}
