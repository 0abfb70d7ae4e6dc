package app.entries

import app.database.entries.EntryRepository

class GroupListLoader(
    private val selectedState: GroupAdapter,
    private val viewModel: GroupDialogFragment
) {
    suspend operator fun invoke() {
        val data=EntryRepository.activeEntries();
        // Distinct groups in first-seen order; empty when there are no entries.
        val groups = data.map { it.group }.distinct().toMutableList()
        selectedState.groups = groups
        selectedState.selectedGroup = viewModel.entry?.group ?: ""
        selectedState.notifyDataSetChanged()
    }
}
