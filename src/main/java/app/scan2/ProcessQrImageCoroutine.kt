/*
 * Sizes a picked image on the IO dispatcher and decodes it through ScanActivity.decodeImage if it
 * is within 20 MiB. A larger image or any exception shows an invalid-QR message and resumes the
 * camera. A failure is also logged as scanned_failed with error_code 2.
 */
package app.scan2

import android.net.Uri
import android.os.Bundle

import authenticator.app.otp.mfa.authentication.R

import com.app.authentictor.scan.ScanActivity

import app.analytics.AnalyticsHelper
import app.backup2.documentSize

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ProcessQrImageCoroutine(
    private val activity: ScanActivity,
    private val uri: Uri
) {
    suspend fun run() {
        try {
            // The camera stays paused while the image is read. Every exit path below sets
            // shouldResumeCapture back to true.
            activity.shouldResumeCapture = false
            // 20971520 bytes passes the check below; 20971521 is rejected.
            val length = withContext(Dispatchers.IO) { documentSize(activity, uri) }
            // 20 MiB
            if (length > 20971520L) {
                activity.showMessage(R.string.invalid_qr_code)
                activity.shouldResumeCapture = true
                activity.captureManager?.onResume()
                return
            }
            // If this returns normally, shouldResumeCapture stays false.
            ScanActivity.decodeImage(activity, uri)
        } catch (e: Exception) {
            e.printStackTrace()
            val params = Bundle()
            params.putInt("error_code", 2)
            // The size rejection above sends no event; only exceptions are logged.
            AnalyticsHelper.logEvent(params, "scanned_failed")
            activity.showMessage(R.string.invalid_qr_code)
            activity.shouldResumeCapture = true
            activity.captureManager?.onResume()
        }
    }
}
