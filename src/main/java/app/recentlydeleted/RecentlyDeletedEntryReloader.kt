package app.recentlydeleted

import app.database.entries.deleteEntry
import app.database.entries.EntryRepository

import com.app.authentictor.database.EntryData
import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RecentlyDeletedEntryReloader(
    private val activity: RecentlyDeletedActivity,
    private val data: EntryData
) {
    suspend fun reload() {
        activity.showLoadingDialog()
        // deleteEntry runs on the IO dispatcher. The list is re-read and redrawn only
        // after it finishes.
        withContext(Dispatchers.IO) {
            deleteEntry(data)
        }
        activity.adapter.setItems(EntryRepository.trashedEntries())
        activity.adapter.notifyDataSetChanged()
        activity.dismissLoadingDialog()
    }
}
