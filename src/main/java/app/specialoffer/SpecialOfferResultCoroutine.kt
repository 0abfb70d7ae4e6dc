/*
 * Waits for the first billing connection result and forwards it, on the main thread, to
 * specialOfferCheckCoroutine with the same activity and dialog.
 */
package app.specialoffer

import app.activity.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.billing.BillingManager

suspend fun specialOfferResultCoroutine(
    view: BaseActivity,
    controller: SpecialOfferDialogFragment,
) {
    val result = BillingManager.pendingConnectFlow.first()
    withContext(Dispatchers.Main) {
        specialOfferCheckCoroutine(
            result,
            view,
            controller,
        )
    }
}
