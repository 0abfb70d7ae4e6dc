/*
 * Deletes one entry inside a Room transaction when the repository has a DAO, then lowers the trash
 * count by one.
 */
package app.database.entries

import androidx.room.CoroutinesRoom

import com.app.authentictor.database.EntryData

suspend fun deleteEntry(entry: EntryData) {
    val dao = EntryRepository.getDao()
    if (dao != null)
        CoroutinesRoom.execute(dao.database, true, EntryWriteTask(dao, arrayOf(entry), 1))

    val count = EntryRepository.getTrashCount()
    count.emit(EntryRepository.getTrashCount().value - 1)
}
