package app.database.entries

import com.app.authentictor.application.AuthApplication
import com.app.authentictor.database.EntriesDatabase
import com.app.authentictor.database.EntryData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.withContext

object EntryRepository {

    @Volatile
    private var dao: EntryDatabaseImpl? = null

    private val job = MutableSharedFlow<Unit>()

    /**
     * Cached after the first read; if no DAO exists at that moment, this stays an empty flow for
     * the process lifetime.
     */
    private val entriesFlow = lazy<Flow<List<EntryData>>> { getDao()?.observeAll() ?: emptyFlow() }

    private val statusFlow = MutableStateFlow(false)

    /**
     * While no application instance exists this returns null and retries on every call.
     */
    fun getDao(): EntryDatabaseImpl? {
        if (dao == null) {
            val context = AuthApplication.Companion.instance
            dao = context?.let { EntriesDatabase.migrations.getInstance(it).entriesDao() }
        }
        return dao
    }

    fun getEntriesValue(): Flow<List<EntryData>> = entriesFlow.value

    suspend fun insertEntry(data: EntryData) {
        withContext(Dispatchers.IO) {
            getDao()?.insert(arrayOf(data))
        }
    }

    suspend fun refreshEntries() = withContext(Dispatchers.IO) {
        getDao()?.getAll()
    }

    suspend fun clearEntries() = withContext(Dispatchers.IO) {
        getDao()?.deleteAll()
    }

    suspend fun syncEntries() = withContext(Dispatchers.IO) {
        // With no replay or buffer, this emit is dropped when nothing is collecting job.
        job.emit(Unit)
    }

    // Stores the entry and notifies collectors that the entries changed
    suspend fun insertOrUpdateEntry(data: EntryData) {
        // Runs on the caller's dispatcher, unlike insertEntry, which switches to Dispatchers.IO.
        getDao()?.insert(arrayOf(data))
        job.emit(Unit)
    }
}
