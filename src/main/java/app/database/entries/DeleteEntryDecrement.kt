package app.database.entries

import androidx.room.CoroutinesRoom

import com.app.authentictor.database.EntryData

suspend fun deleteEntryDecrement(entry: EntryData) {
    val dao = EntryRepository.getDao()
    if (dao != null)
        CoroutinesRoom.execute(dao.database, true, EntryWriteTask(dao, arrayOf(entry), 1))

    // Decrements by one even when the DAO was null and nothing was written.
    val count = EntryRepository.getEntriesValue()
    count.emit(EntryRepository.getEntriesValue().value - 1)
}
