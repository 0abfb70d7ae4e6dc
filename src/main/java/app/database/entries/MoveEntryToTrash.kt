package app.database.entries

import com.app.authentictor.database.EntryData

suspend fun moveEntryToTrash(entry: EntryData) {
    entry.removeToTrash()
    val dao = EntryRepository.getDao()
    if (dao != null)
        dao.updateEntries(arrayOf(entry))

    EntryRepository.job.emit(Unit)
    val count = EntryRepository.getEntriesValue()
    // Adds one even if the DAO was null and nothing was saved.
    count.emit(EntryRepository.getEntriesValue().value + 1)
    EntryRepository.statusFlow.emit(true)
}
