/*
 * Handles a billing connection result code for the special offer bottom-sheet activity, following
 * the same three branches as the dialog-fragment check but finishing the activity on failure.
 */
package app.specialoffer

import com.app.authentictor.subscribe.specialoffer.SpecialOfferBottomSheetActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.billing.BillingManager
import authenticator.app.otp.mfa.authentication.R

suspend fun specialOfferDialogCoroutine(
    resultCode: Int,
    activity: SpecialOfferBottomSheetActivity,
) {
    when (resultCode) {
        0 -> {
            activity.showLoadingDialog()
            // Suspends for the first pendingQueryFlow value, which PurchaseErrorCoroutine then
            // handles on the main thread.
            val result = BillingManager.pendingQueryFlow.first()
            withContext(Dispatchers.Main) {
                PurchaseErrorCoroutine(result, activity, null).invokeSuspend(Unit)
            }
        }

        1 -> {
            // Nothing to do
        }

        else -> {
            // Any code other than 0 or 1 shows an error and ends the activity.
            activity.showMessage(R.string.something_wrong_please_try_it_later)
            activity.finish()
        }
    }
}
