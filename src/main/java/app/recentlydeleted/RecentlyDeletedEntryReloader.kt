package app.recentlydeleted

import app.database.entries.DeleteEntryDecrement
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
        // DeleteEntryDecrement runs on the IO dispatcher. The list is re-read and redrawn only
        // after it finishes.
        withContext(Dispatchers.IO) {
            DeleteEntryDecrement(data)
        }
        activity.deletedAdapter.setItems(EntryRepository.instance.syncEntries())
        activity.deletedAdapter.notifyDataSetChanged()
        activity.dismissLoadingDialog()
    }
}
