/*
 * Shows the loading dialog, fills the adapter with the trashed entries, redraws the whole list and
 * then dismisses the dialog, all on the caller's context.
 */
package app.recentlydeleted

import app.database.entries.EntryRepository

import com.app.authentictor.recentlydeleted.RecentlyDeletedActivity

class RecentlyDeletedReloader(
    private val activity: RecentlyDeletedActivity
) {
    suspend fun reload() {
        activity.showLoadingDialog()
        activity.adapter.setItems(EntryRepository.trashedEntries())
        activity.adapter.notifyDataSetChanged()
        activity.dismissLoadingDialog()
    }
}
