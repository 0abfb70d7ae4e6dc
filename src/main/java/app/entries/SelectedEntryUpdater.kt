/*
 * Saves the dialog's current entry through the repository, doing nothing when no entry is set.
 */
package app.entries

import app.database.entries.EntryRepository

class SelectedEntryUpdater(private val dialog: GroupDialogFragment)  {
    suspend operator fun invoke() {
        dialog.entry?.let { data ->
            EntryRepository.upsertEntry(data);
        }
    }
}
