/*
 * Turns a billing response code into the subscribe screen's next step. OK waits behind a loading
 * dialog for the acknowledgement outcome, a user cancel does nothing, and any other code shows an
 * error and finishes the activity.
 */
package app.billing

import authenticator.app.otp.mfa.authentication.R
import com.android.billingclient.api.BillingClient
import com.app.authentictor.subscribe.SubscribeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

suspend fun finishWithError(activity: SubscribeActivity, code: Int) {
    when (code) {
        BillingClient.BillingResponseCode.OK -> {
            activity.showLoadingDialog()
            // Suspends until pendingQueryFlow yields a value; acknowledgePurchase emits its
            // success flag there.
            val ok = BillingManager.pendingQueryFlow.first()
            activity.dismissLoadingDialog()
            if (!ok) {
                withContext(Dispatchers.Main) {
                    SubscribeFailureContinuation(activity, null).invokeSuspend(Unit)
                }
            }
        }
        BillingClient.BillingResponseCode.USER_CANCELED -> {}
        else -> {
            activity.showMessage(R.string.something_wrong_please_try_it_later)
            activity.finish()
        }
    }
}
