package app.database.entries

import c6.c0_2

import com.app.authentictor.database.EntryData

suspend fun deleteEntryDecrement(entry: EntryData) {
    val dao = EntryRepository.getDao()
    if (dao != null)
        c0_2.f(dao.database, EntryWriteTask(dao, arrayOf(entry), 1))

    // Decrements by one even when the DAO was null and nothing was written.
    val count = EntryRepository.getEntriesValue()
    count.emit(EntryRepository.getEntriesValue().value - 1)
}
