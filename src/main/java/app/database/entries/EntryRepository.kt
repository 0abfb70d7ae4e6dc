package app.database.entries

import com.app.authentictor.application.AuthApplication
import com.app.authentictor.database.EntriesDatabase
import com.app.authentictor.database.EntryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

object EntryRepository {

    @Volatile
    @JvmField
    var dao: EntryDatabaseImpl? = null

    val job = MutableSharedFlow<Unit>()

    /**
     * The number of entries in the trash.
     */
    private val entriesFlow = MutableStateFlow(0)

    val statusFlow = MutableStateFlow(false)

    /**
     * While no application instance exists this returns null and retries on every call.
     */
    fun getDao(): EntryDatabaseImpl? {
        if (dao == null) {
            val context = AuthApplication.instance
            dao = context?.let { EntriesDatabase.getDatabase(it).entriesDao() }
        }
        return dao
    }

    fun getEntriesValue(): MutableStateFlow<Int> = entriesFlow

    suspend fun insertEntry(data: EntryData) {
        withContext(Dispatchers.IO) {
            getDao()?.insert(arrayOf(data))
        }
        job.emit(Unit)
    }

    /** The entries that are not in the trash. */
    suspend fun refreshEntries() = withContext(Dispatchers.IO) {
        filterActiveEntries()
    }

    /** Every entry, once the trashed ones past their time are deleted. */
    suspend fun clearEntries() = withContext(Dispatchers.IO) {
        deleteExpiredEntries()
    }

    /** The entries in the trash. */
    suspend fun syncEntries() = withContext(Dispatchers.IO) {
        filterTrashedEntries()
    }

    suspend fun upsertEntry(data: EntryData) {
        withContext(Dispatchers.IO) {
            val dao = getDao() ?: return@withContext
            if (dao.loadEntries().any { it.id == data.id }) dao.updateEntries(arrayOf(data)) else dao.insert(arrayOf(data))
        }
        job.emit(Unit)
    }

    // Stores the entry and notifies collectors that the entries changed
    suspend fun insertOrUpdateEntry(data: EntryData) {
        // Runs on the caller's dispatcher, unlike insertEntry, which switches to Dispatchers.IO.
        getDao()?.updateEntries(arrayOf(data))
        job.emit(Unit)
    }
}
