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

    val entriesChanged = MutableSharedFlow<Unit>()

    /**
     * The number of entries in the trash.
     */
    private val trashCount = MutableStateFlow(0)

    val newInTrash = MutableStateFlow(false)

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

    fun getTrashCount(): MutableStateFlow<Int> = trashCount

    suspend fun insertEntry(data: EntryData) {
        withContext(Dispatchers.IO) {
            getDao()?.insert(arrayOf(data))
        }
        entriesChanged.emit(Unit)
    }

    /** The entries that are not in the trash. */
    suspend fun activeEntries() = withContext(Dispatchers.IO) {
        filterActiveEntries()
    }

    /** Every entry, once the trashed ones past their time are deleted. */
    suspend fun allEntries() = withContext(Dispatchers.IO) {
        deleteExpiredEntries()
    }

    /** The entries in the trash. */
    suspend fun trashedEntries() = withContext(Dispatchers.IO) {
        filterTrashedEntries()
    }

    suspend fun upsertEntry(data: EntryData) {
        withContext(Dispatchers.IO) {
            val dao = getDao() ?: return@withContext
            if (dao.loadEntries().any { it.id == data.id }) dao.updateEntries(arrayOf(data)) else dao.insert(arrayOf(data))
        }
        entriesChanged.emit(Unit)
    }

    // Stores the entry and notifies collectors that the entries changed
    suspend fun updateEntry(data: EntryData) {
        // Runs on the caller's dispatcher, unlike insertEntry, which switches to Dispatchers.IO.
        getDao()?.updateEntries(arrayOf(data))
        entriesChanged.emit(Unit)
    }
}
