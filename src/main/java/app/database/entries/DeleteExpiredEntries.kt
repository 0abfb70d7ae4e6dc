/*
 * Deletes each stored entry whose removal time has already passed, each in its own transaction,
 * and returns the entries that remain.
 */
package app.database.entries

import androidx.room.CoroutinesRoom

import com.app.authentictor.database.EntryData

suspend fun deleteExpiredEntries(): List<EntryData> {
    // With no DAO or a null load, nothing is deleted and the result is an empty list.
    val currentDao = EntryRepository.getDao() ?: return emptyList()
    val dataList = currentDao.loadEntries() ?: return emptyList()
    dataList.filter {
        it.removeTime < System.currentTimeMillis()
    }.forEach { data ->
        EntryRepository.getDao()?.let {
            CoroutinesRoom.execute(it.database, true, EntryWriteTask(it, arrayOf(data), 1))
        }
    }

    return dataList.filter { it.removeTime >= System.currentTimeMillis() }
}
