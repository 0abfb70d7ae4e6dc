/*
 * Holds the views of one entry row, found once when the holder is built, so binding reads fields
 * instead of searching the row's view tree each time. The code text view is private and is reached
 * only through otpText(); the other views are public fields.
 */
package app.ui.entries

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.view.IssuerView
import com.app.authentictor.view.OTPTimerView

/** A row of item_entry: issuer, label, icon, the code with its timer or refresh button. */
class EntryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val issuer: TextView = view.findViewById(R.id.tv_issuer)
    val label: TextView = view.findViewById(R.id.tv_label)
    val icon: IssuerView = view.findViewById(R.id.issuer_view)
    val timer: OTPTimerView = view.findViewById(R.id.otp_timer_view)
    val refresh: View = view.findViewById(R.id.iv_refresh)
    val more: View = view.findViewById(R.id.iv_more)
    val bottom: View = view.findViewById(R.id.v_bottom_line)
    private val code: TextView = view.findViewById(R.id.tv_otp)

    fun otpText(): TextView = code
}
