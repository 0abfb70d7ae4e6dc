/*
 * Waits for the first billing connection result and passes it, on the main thread, to
 * specialOfferDialogCoroutine for the bottom-sheet activity.
 */
package app.specialoffer

import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.billing.BillingManager

suspend fun specialOfferCountCoroutine(activity: SpecialOfferBottomSheetActivity) {
    val result = BillingManager.pendingConnectFlow.first()
    withContext(Dispatchers.Main) {
        specialOfferDialogCoroutine(
            result,
            activity,
        )
    }
}
