package app.ui.entries

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import authenticator.app.otp.mfa.authentication.R

/** A group header of item_group_title: its name and count, and the expand arrow. */
class GroupViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val tvGroup: TextView = view.findViewById(R.id.tv_group)
    val cbStatus: ImageView = view.findViewById(R.id.cb_status)
}
