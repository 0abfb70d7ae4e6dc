package app.database.entries

import com.app.authentictor.database.EntryData

suspend fun recoverEntryIncrement(entry: EntryData) {
    entry.recoverFromTrash()
    val dao = EntryRepository.getDao()
    if (dao != null)
        dao.updateEntries(arrayOf(entry))

    EntryRepository.job.emit(Unit)
    val count = EntryRepository.getEntriesValue()
    // Subtracts one, undoing the increment that moveEntryToTrash emits, even without a DAO.
    count.emit(EntryRepository.getEntriesValue().value - 1)
}
