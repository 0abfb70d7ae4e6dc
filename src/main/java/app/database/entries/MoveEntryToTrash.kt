/*
 * Marks the entry as trashed and saves it when a DAO exists, then signals a change, raises the
 * trash count and flags a new trash item.
 */
package app.database.entries

import com.app.authentictor.database.EntryData

suspend fun moveEntryToTrash(entry: EntryData) {
    entry.removeToTrash()
    val dao = EntryRepository.getDao()
    if (dao != null)
        dao.updateEntries(arrayOf(entry))

    EntryRepository.entriesChanged.emit(Unit)
    val count = EntryRepository.getTrashCount()
    count.emit(EntryRepository.getTrashCount().value + 1)
    EntryRepository.newInTrash.emit(true)
}
