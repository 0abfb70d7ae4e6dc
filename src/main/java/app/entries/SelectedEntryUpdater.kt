package app.entries

import app.database.entries.EntryRepository

class SelectedEntryUpdater(private val viewModel: GroupDialogFragment)  {
    suspend operator fun invoke() {
        // Does nothing without an entry; otherwise inserts or updates it.
        viewModel.entry?.let { data ->
            EntryRepository.upsertEntry(data);
        }
    }
}
