/*
 * One entry is restored when its id is already stored, otherwise inserted through EntryWriteTask
 * in a Room transaction; the change signal and the trash count follow either way.
 */
package app.database.entries

import androidx.room.CoroutinesRoom

import com.app.authentictor.database.EntryData

suspend fun restoreOrInsertEntry(entry: EntryData) {
    val dao = EntryRepository.getDao()
    val stored = dao?.loadEntries()?.firstOrNull { it.id == entry.id }
    // Without a DAO nothing is written, but both emits still run.
    if (stored == null)
        EntryRepository.getDao()
            ?.let { CoroutinesRoom.execute(it.database, true, EntryWriteTask(it, arrayOf(entry), 0)) }
    else {
        stored.recoverFromTrash()
        EntryRepository.getDao()?.updateEntries(arrayOf(stored))
    }

    EntryRepository.entriesChanged.emit(Unit)

    // The count is replaced by the size of the trashed list.
    val counting = EntryRepository.getTrashCount()
    counting.emit(EntryRepository.trashedEntries().size)
}
