/*
 * Takes the entry out of trash and saves it when a DAO exists, then signals a change and lowers
 * the trash count by one.
 */
package app.database.entries

import com.app.authentictor.database.EntryData

suspend fun restoreEntry(entry: EntryData) {
    entry.recoverFromTrash()
    val dao = EntryRepository.getDao()
    if (dao != null)
        dao.updateEntries(arrayOf(entry))

    EntryRepository.entriesChanged.emit(Unit)
    val count = EntryRepository.getTrashCount()
    count.emit(EntryRepository.getTrashCount().value - 1)
}
