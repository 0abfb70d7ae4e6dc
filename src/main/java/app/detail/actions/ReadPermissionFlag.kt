package app.detail.actions

import androidx.fragment.app.FragmentActivity
import app.activity.BaseActivity
import app.permission.PermissionPrefs
import authenticator.app.otp.mfa.authentication.R
import kotlinx.coroutines.flow.first

suspend fun readPermissionFlag(
    fragment: QrCodeDialog,
    prefs: PermissionPrefs,
    host: FragmentActivity
) {
    // The value comes from prefs, not from QrCodeDialog.logger, and is kept in
    // pendingSave.
    fragment.pendingSave = prefs.permissionResult.first()
    // The denial message appears only when the host is a BaseActivity.
    if (!fragment.pendingSave) {
        (host as? BaseActivity)?.showMessage(R.string.no_permission)
    }
}
