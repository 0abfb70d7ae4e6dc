/*
 * Imported entries whose id is already stored are taken out of the trash and updated; others are
 * written through EntryWriteTask in a Room transaction, and one change follows the whole list.
 */
package app.database.entries

import androidx.room.CoroutinesRoom

import com.app.authentictor.database.EntryData

suspend fun restoreOrInsertEntries(entries: List<EntryData>) {
    for (imported in entries) {
        val dao = EntryRepository.getDao()
        // Reloaded per import, so a repeated id finds the copy just inserted.
        val entry = dao?.loadEntries()?.firstOrNull { it.id == imported.id }
        if (entry == null)
            EntryRepository.getDao()?.let { CoroutinesRoom.execute(it.database, true, EntryWriteTask(it, arrayOf(imported), 0)) }
        else {
            entry.recoverFromTrash()
            EntryRepository.getDao()?.updateEntries(arrayOf(entry))
        }
    }

    EntryRepository.entriesChanged.emit(Unit)

    // The count is reset from the trashed list, not adjusted.
    val counting = EntryRepository.getTrashCount()
    counting.emit(EntryRepository.trashedEntries().size)
}
