/*
 * RecyclerView adapter that flattens groups of OTP entries into a single items list, either
 * entries only or group headers each followed by their entries when expanded. Binding reads only
 * items, so rebuildItems must run after groups changes, and a header tap flips its group's
 * expanded flag and rebuilds. TOTP rows register their timer with TimerRegistry, whose mid-cycle
 * callback recomputes and shows the code. HOTP rows recompute on a refresh tap. Row clicks and the
 * more button go to the nullable callbacks, which do nothing while unset.
 */
package app.ui.entries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.backup2.PremiumChecker
import app.database.entries.EntryGroup
import app.database.entries.EntryWrapper
import app.otp.ui.TimerRegistry
import authenticator.app.otp.mfa.authentication.R
import com.app.authentictor.database.EntryData

class OtpEntryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    @JvmField
    var onMoreClick: ((EntryWrapper, View) -> Unit)? = null

    @JvmField
    var onEntryClick: ((EntryWrapper) -> Unit)? = null

    /**
     * Source data; edits show only after rebuildItems.
     */
    @JvmField
    val groups = ArrayList<EntryGroup>()

    /**
     * Holds EntryGroup headers and entry wrappers in display order, the only list that count, view
     * type and binding read.
     */
    val items = mutableListOf<Any>()

    fun rebuildItems() {
        items.clear()
        // Flat list when there is only the unnamed group or grouping is not unlocked
        if (groups.size == 1 && groups[0].groupName.isEmpty() || !PremiumChecker.isPremium()) {
            val list = ArrayList<Any>()
            groups.forEach {
                // A group whose entries is null adds nothing.
                list.addAll(it.entries ?: emptyList())
            }
            items.addAll(list)
        } else {
            groups.forEach {
                items.add(it)
                // A collapsed group contributes only its header.
                if (it.expanded) {
                    items.addAll((it.entries ?: emptyList()).toList())
                }
            }
        }
        // Whole-list refresh, since items is rebuilt from scratch and old positions no longer line
        // up.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Only EntryGroup maps to 1, the header row; every other item maps to 2, the entry row.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is EntryGroup -> 1
        is EntryData -> 2
        else -> 2
    }

    /**
     * Any unknown view type falls back to the entry layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        1 -> {
            LayoutInflater.from(parent.context).inflate(R.layout.item_group_title, parent, false)
                .let {
                    GroupViewHolder(it)
                }
        }

        2 -> {
            LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false)
                .let {
                    EntryViewHolder(it)
                }
        }

        else -> {
            LayoutInflater.from(parent.context).inflate(R.layout.item_entry, parent, false)
                .let {
                    EntryViewHolder(it)
                }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.let { root ->
            if (holder is EntryViewHolder) {
                // Replaces any refresh listener and drops any timer left on a recycled holder; the
                // HOTP branch sets the listener again and the TOTP branch the timer.
                holder.refresh.setOnClickListener { }
                TimerRegistry.unregister(holder.timer)
                holder.timer.midCycleCallback = null
                // Every non-group item is expected to be an EntryWrapper.
                val wrapper = items[position] as EntryWrapper
                val entry = wrapper.entry
                holder.issuer.apply {
                    text = entry.issuer
                    visibility = if (entry.issuer.isNullOrEmpty()) View.GONE else View.VISIBLE
                }
                holder.label.text = entry.label
                holder
                    .icon
                    .apply {
                        // A null issuer is passed on as an empty string.
                        setIssuer(entry.issuer ?: "")
                    }
                holder
                    .timer
                    .visibility = if (wrapper.isTotp) View.VISIBLE else View.GONE
                holder
                    .refresh
                    .visibility = if (wrapper.isHotp) View.VISIBLE else View.GONE

                if (wrapper.isTotp) {
                    holder.timer.let { timerView ->
                        val callback = Runnable {
                            wrapper.update()
                            holder.otpText().text = wrapper.code
                        }
                        // A zero period leaves the timer unregistered and with no callback.
                        // Otherwise the period is set before re-registering, and the callback runs
                        // once so a code shows at once instead of at the next mid-cycle tick.
                        entry.period.takeIf { it != 0 }?.let {
                            TimerRegistry.unregister(timerView)
                            timerView.period = it
                            TimerRegistry.register(timerView)
                            timerView.midCycleCallback = callback
                            callback.run()
                        }
                    }
                } else {
                    if (wrapper.isHotp) {
                        // HOTP codes are computed on the first bind and again on each refresh tap;
                        // a rebind of the same row shows the code it has.
                        if (wrapper.code.isEmpty()) wrapper.update()
                        holder.otpText().text = wrapper.code
                        holder.refresh.setOnClickListener {
                            wrapper.update()
                            holder.otpText().text = wrapper.code
                        }
                    }
                }
                root.setOnClickListener {
                    onEntryClick?.invoke(wrapper)
                }
                // A new listener holding this holder, so the copy reads whatever code the row
                // shows at press time.
                root.setOnLongClickListener(ClipboardLongClickListener(holder))
                holder.more.setOnClickListener {
                    onMoreClick?.invoke(wrapper, holder.more)
                }
                // Hides the bottom view on the last item or before a group header; the size check
                // comes first so position + 1 is never read past the end. For example, items
                // [group, e1, e2, group2] hide it on e2 only.
                holder.bottom.visibility = if (position >= items.size - 1 || items[position + 1] is EntryGroup) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

            }
            // The header text fills the s_d format with the group name, or the default string when
            // the name is empty, and the entry count, with null entries counting as 0.
            if (holder is GroupViewHolder) {
                (items[position] as EntryGroup).let { group ->
                    holder.tvGroup.text =
                        holder.itemView.context.getString(
                            R.string.s_d,
                            group
                                .groupName
                                .takeIf { it.isNotEmpty() } ?: holder.itemView.context.getString(R.string._default),
                            (group.entries ?: emptyList()).size
                        )
                    holder.cbStatus.rotation = if (group.expanded) {
                        180f
                    } else {
                        0f
                    }
                    holder.itemView.setOnClickListener {
                        // The flag lives on the shared EntryGroup in groups, so it survives
                        // rebuildItems, which then adds or drops this group's entries.
                        group.expanded = !group.expanded
                        holder.cbStatus.rotation = if (group.expanded) 180f else 0f
                        rebuildItems()
                    }
                }
            }
        }
    }


}
