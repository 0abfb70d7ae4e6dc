/*
 * Waits for the first value QrCodeDialog.logger yields, then shares the QR image if it is true or
 * shows the no-permission message if it is false.
 */
package app.detail.actions

import authenticator.app.otp.mfa.authentication.R
import app.activity.BaseActivity
import kotlinx.coroutines.flow.first

suspend fun handleImportPermissionResult(fragment: QrCodeDialog) {
    if (QrCodeDialog.logger.first()) {
        fragment.shareImage()
    } else {
        (fragment.activity as? BaseActivity)?.showMessage(R.string.no_permission)
    }
}
