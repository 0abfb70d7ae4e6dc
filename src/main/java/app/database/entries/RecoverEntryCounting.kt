package app.database.entries

import androidx.room.CoroutinesRoom

import com.app.authentictor.database.EntryData

suspend fun recoverEntryCounting(entry: EntryData) {
    val dao = EntryRepository.getDao()
    val exitData = dao?.loadEntries()?.firstOrNull { it.id == entry.id }
    // A stored match is restored from trash; otherwise the entry is handed to EntryWriteTask.
    if (exitData == null)
        EntryRepository.getDao()
            ?.let { CoroutinesRoom.execute(it.database, true, EntryWriteTask(it, arrayOf(entry), 0)) }
    else {
        exitData.recoverFromTrash()
        EntryRepository.getDao()?.updateEntries(arrayOf(exitData))
    }

    EntryRepository.job.emit(Unit)

    // The count is replaced by the synced size.
    val counting = EntryRepository.getEntriesValue()
    counting.emit(EntryRepository.syncEntries().size)
}
