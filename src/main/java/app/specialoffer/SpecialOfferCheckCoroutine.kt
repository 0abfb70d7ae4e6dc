/*
 * Acts on a billing connection result code for the special offer dialog: it either continues to
 * the purchase result, does nothing, or closes the dialog with an error.
 */
package app.specialoffer

import app.activity.BaseActivity
import authenticator.app.otp.mfa.authentication.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import app.billing.BillingManager

suspend fun specialOfferCheckCoroutine(
    resultCode: Int,
    view: BaseActivity,
    controller: SpecialOfferDialogFragment,
) {
    when (resultCode) {
        // Code 0 shows loading, then suspends until pendingQueryFlow emits, taking only its first
        // value before PurchaseResultCoroutine runs on the main thread.
        0 -> {
            view.showLoadingDialog()
            val result = BillingManager.pendingQueryFlow.first()
            withContext(Dispatchers.Main) {
                PurchaseResultCoroutine(result, view, controller, null).invokeSuspend(Unit)
            }
        }

        1 -> {
            // Nothing to do
        }

        else -> {
            controller.dismiss()
            view.showMessage(R.string.something_wrong_please_try_it_later)
        }
    }
}
