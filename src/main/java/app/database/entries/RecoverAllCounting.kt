package app.database.entries

import androidx.room.CoroutinesRoom

import com.app.authentictor.database.EntryData

/**
 * Entries absent from the DAO go through EntryWriteTask; stored ones are restored from trash and
 * updated.
 */
suspend fun recoverAllCounting(entries: List<EntryData>) {
    for (i in entries) {
        val dao = EntryRepository.getDao()
        val entry = dao?.loadEntries()?.firstOrNull { it.id == i.id }
        if (entry == null)
            EntryRepository.getDao()?.let { CoroutinesRoom.execute(it.database, true, EntryWriteTask(it, arrayOf(i), 0)) }
        else {
            entry.recoverFromTrash()
            EntryRepository.getDao()?.updateEntries(arrayOf(entry))
        }
    }

    EntryRepository.job.emit(Unit)

    // The count is reset from the synced list, not adjusted.
    val counting = EntryRepository.getEntriesValue()
    counting.emit(EntryRepository.syncEntries().size)
}
