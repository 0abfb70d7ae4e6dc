/*
 * Reloads the entry list into the adapter as label groups while a loading dialog is shown. With no
 * active entries it shows the empty view and hides the list. Otherwise it buckets the entries by
 * their group value, orders the buckets with GroupComparator and wraps each entry.
 */
package app.backup

import android.view.View
import app.activity.BaseActivity
import app.database.entries.EntryGroup
import app.database.entries.EntryRepository
import app.util.GroupComparator

suspend fun groupEntriesCoroutine(fragment: EntryListFragment) {
    (fragment.activity as? BaseActivity)?.showLoadingDialog()
    val entries = EntryRepository.activeEntries()
    if (entries.isEmpty()) {
        fragment.emptyGroup?.visibility = View.VISIBLE
        fragment.entryList?.visibility  = View.GONE
    } else {
        fragment.emptyGroup?.visibility = View.GONE
        fragment.entryList?.visibility  = View.VISIBLE

        // Group entries by label
        val groups = entries
            .groupBy { it.group }
            .toList()
            .sortedWith(GroupComparator())
            .map { (label, list) ->
                EntryGroup(
                    label,
                    list.map { it.toWrapper() }
                        .toCollection(ArrayList())
                )
            }

        // Clearing and refilling the same groups list before rebuildItems keeps the adapter's
        // items in step with the new groups.
        fragment.entryAdapter.let { adapter ->
            adapter.groups.clear()
            adapter.groups.addAll(groups)
            adapter.rebuildItems()
        }
    }
    (fragment.activity as? BaseActivity)?.dismissLoadingDialog()
}
