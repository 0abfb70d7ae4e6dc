package app.backup

import android.content.Context
import android.net.Uri
import app.backup2.exportEntriesCoroutine
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.main.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun saveFileCoroutine(activity: MainActivity?, uri: Uri, context: Context) {
    // Export runs on IO, and the message is shown back on the caller's dispatcher once the
    // loading dialog is closed.
    val success = withContext(Dispatchers.IO) {
        exportEntriesCoroutine(context, uri)
    }
    activity?.dismissLoadingDialog()
    activity?.showMessage(if (success) R.string.file_saved_successfully else R.string.failed_to_save_file)
}
