/*
 * Invoking it shows a loading dialog, puts the repository's active entries into the activity,
 * refreshes the list, then dismisses the dialog.
 */
package app.search

import app.database.entries.EntryRepository
import com.app.authentictor.search.SearchActivity

internal class ReloadEntriesCoroutine(private val activity: SearchActivity) {
    suspend operator fun invoke() {
        activity.showLoadingDialog()
        activity.entries = EntryRepository.activeEntries()
        activity.refreshList()
        activity.dismissLoadingDialog()
    }
}
