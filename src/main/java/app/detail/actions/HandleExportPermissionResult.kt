package app.detail.actions

import authenticator.app.otp.mfa.authentication.R
import app.activity.BaseActivity
import kotlinx.coroutines.flow.first

/**
 * Reads a single value with first(); if the host is not a BaseActivity, a denial shows nothing.
 */
suspend fun handleExportPermissionResult(fragment: QrCodeDialog) {
    // Nếu được quyền ghi thì thực hiện thao tác lưu ảnh
    if (QrCodeDialog.logger.first())
        fragment.saveImageToGallery()
    else
        (fragment.activity as? BaseActivity)?.showMessage(R.string.no_permission)
}
