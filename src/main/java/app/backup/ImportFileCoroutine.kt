/*
 * Imports entries from a chosen document behind a loading dialog. It checks the file size first,
 * and both the size read and the import run on the IO dispatcher.
 */
package app.backup

import android.content.Context
import android.net.Uri
import app.activity.BaseActivity
import app.backup2.documentSize
import app.backup2.importEntriesCoroutine
import authenticator.app.otp.mfa.authentication.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun importFileCoroutine(host: BackupFragment, context: Context, uri: Uri) {
    val activity = host.activity as? BaseActivity
    activity?.showLoadingDialog()
    // Read the file size on a background thread
    val fileSize = withContext(Dispatchers.IO) {
        documentSize(context, uri)
    }

    // Files larger than 1 MiB are rejected
    if (fileSize > 1048576L) {
        // 1048576 is 1024 × 1024 bytes, so a file of 1048577 bytes is rejected before any import
        // is attempted.
        activity?.showMessage(R.string.invalid_file)
        activity?.dismissLoadingDialog()
        return
    }
    val success = withContext(Dispatchers.IO) {
        importEntriesCoroutine(context, uri)
    }
    activity?.showMessage(if (success) R.string.file_imported_successfully else R.string.invalid_file)
    activity?.dismissLoadingDialog()
}
