/*
 * Handles taps on the detail screen, and each listener does one fixed action chosen by the code
 * passed at construction. The actions hide the highlight overlay, start label editing, or open a
 * dialog on the activity's fragment manager for delete confirmation, the QR code or the backup
 * codes. Any code without its own branch, ACTION_COPY included, copies the shown OTP to the
 * clipboard.
 */
package app.detail.actions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsHelper
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.detail.DetailActivity
import kotlinx.coroutines.launch

class DetailClickListener(
        val activity: DetailActivity,
        val action: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes 0 to 4 have their own branches, while 5 and any other value reach else.
        when (action) {
            ACTION_HIDE_HIGHLIGHT -> {
                activity.getHighLightBackground1().visibility = View.GONE
                activity.getHighLightBackground2().visibility = View.GONE
                activity.getHighLightBackground3().visibility = View.GONE
                activity.getHighLight().visibility = View.GONE
            }
            ACTION_CHANGE_LABEL -> {
                activity.editLabel()
            }
            ACTION_DELETE -> {
                AnalyticsHelper.logEvent(Bundle(), "delete_click")
                // Deletion runs only from the dialog's callback and is launched in the activity's
                // lifecycle scope, so it is cancelled if the activity is destroyed.
                val dialog = ExportGuideDialog()
                // Deletes the entry once the user confirms in the dialog
                dialog.callback = {
                    activity.lifecycleScope.launch { deleteEntryAndFinish(activity) }
                }
                dialog.show(activity.supportFragmentManager, ExportGuideDialog::class.java.simpleName)
            }
            ACTION_GENERATE_QR_CODE -> {
                // The entry is turned into its URI string and handed to QrCodeDialog as
                // ARG_CONTENT.
                val content = activity.getEntryData().toUriString()
                val bundle = Bundle()
                bundle.putString("ARG_CONTENT", content)
                val dialog = QrCodeDialog()
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, QrCodeDialog::class.simpleName)
            }
            ACTION_BACK_CODE -> {
                val entryData = activity.getEntryData()
                val dialog = BackCodesDialog()
                val bundle = Bundle()
                // BackCodesDialog receives the entry itself as a Parcelable under KEY_ENTRY.
                bundle.putParcelable("KEY_ENTRY", entryData)
                dialog.arguments = bundle
                dialog.show(activity.supportFragmentManager, BackCodesDialog::class.simpleName)
            }
            else -> {
                // Copies the text shown in the OTP view, so the copied value matches what is on
                // screen at tap time.
                val otp: String = activity.getTvOTP().text.toString()
                val clip = ClipData.newPlainText("OTP Token", otp)
                val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(clip)
                Toast.makeText(activity, activity.getString(R.string.copy_successfully), Toast.LENGTH_SHORT).show()
                val vibrator: Vibrator = activity.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                // Vibrates for 50 ms as tap feedback, then hides the same highlight views as
                // ACTION_HIDE_HIGHLIGHT.
                vibrator.vibrate(50)
                activity.getHighLightBackground1().visibility = View.GONE
                activity.getHighLightBackground2().visibility = View.GONE
                activity.getHighLightBackground3().visibility = View.GONE
                activity.getHighLight().visibility = View.GONE
            }
        }
    }

    companion object {
        const val ACTION_HIDE_HIGHLIGHT = 0
        const val ACTION_CHANGE_LABEL = 1
        const val ACTION_DELETE = 2
        const val ACTION_GENERATE_QR_CODE = 3
        const val ACTION_BACK_CODE = 4
        const val ACTION_COPY = 5
    }
}
