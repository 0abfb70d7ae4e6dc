/*
 * Long-press handler for an OTP row that copies the code currently shown in the holder's OTP text
 * view to the clipboard as plain text. It then shows a short confirmation toast and vibrates
 * briefly.
 */
package app.ui.entries

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import authenticator.app.otp.mfa.authentication.R

class ClipboardLongClickListener(
    val holder: RecyclerView.ViewHolder
) : View.OnLongClickListener {
    override fun onLongClick(view: View): Boolean {
        val context = view.context
        // Assumes the holder is an EntryViewHolder; any other holder type throws
        // ClassCastException here.
        val token = (holder as EntryViewHolder).otpText().text.toString()
        val clip = ClipData.newPlainText("OTP Token", token)

        (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .setPrimaryClip(clip)

        Toast.makeText(context, context.getString(R.string.copy_successfully), Toast.LENGTH_SHORT)
            .show()

        val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Fixed 50 millisecond pulse.
        vibrator.vibrate(50)

        // Consumed, so letting go after the long press does not also click the row.
        return true
    }
}
