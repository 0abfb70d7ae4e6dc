/*
 * Fills the group adapter with the distinct groups of active entries, preselects the dialog
 * entry's group and redraws the whole list.
 */
package app.entries

import app.database.entries.EntryRepository

class GroupListLoader(
    private val adapter: GroupAdapter,
    private val dialog: GroupDialogFragment
) {
    suspend operator fun invoke() {
        val data=EntryRepository.activeEntries();
        val groups = data.map { it.group }.distinct().toMutableList()
        adapter.groups = groups
        adapter.selectedGroup = dialog.entry?.group ?: ""
        adapter.notifyDataSetChanged()
    }
}
