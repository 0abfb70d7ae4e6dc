/*
 * Shows the trashed entries and passes button taps back out through two optional callbacks, one
 * for each button. setItems replaces the list contents in place but does not notify the adapter,
 * so the caller has to refresh the view afterwards. Each bind works out the days left until the
 * entry's removeTime.
 */
package deleted

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.database.EntryData
import java.util.concurrent.TimeUnit
import kotlin.math.ceil

/** The trashed entries, each with its days left and its restore and delete buttons. */
class RecentlyDeletedAdapter : RecyclerView.Adapter<RecentlyDeletedAdapter.Holder>() {

    @JvmField
    var restoreCallback: ((EntryData) -> Unit)? = null

    @JvmField
    var deleteCallback: ((EntryData) -> Unit)? = null

    private val items = ArrayList<EntryData>()

    fun setItems(entries: List<EntryData>) {
        items.clear()
        items.addAll(entries)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_recently_deleted, parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val entry = items[position]
        holder.issuer.text = entry.issuer
        holder.label.text = entry.label
        // Rounds the time left up to whole days: 1.5 days left shows 2. A removeTime already
        // passed gives 0, or a negative count once more than a day has gone by.
        val days = ceil((entry.removeTime - System.currentTimeMillis()).toDouble() / TimeUnit.DAYS.toMillis(1)).toInt()
        holder.daysLeft.text = holder.itemView.context.resources.getQuantityString(R.plurals.days_left, days, days)
        // Listeners are set again on every bind so that a recycled row reports the entry it now
        // shows. With no callback set, a tap does nothing.
        holder.restore.setOnClickListener { restoreCallback?.invoke(entry) }
        holder.delete.setOnClickListener { deleteCallback?.invoke(entry) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val issuer: TextView = view.findViewById(R.id.tv_issuer)
        val label: TextView = view.findViewById(R.id.tv_label)
        val daysLeft: TextView = view.findViewById(R.id.tv_days_left)
        val restore: View = view.findViewById(R.id.tv_restore)
        val delete: View = view.findViewById(R.id.tv_delete)
    }
}
