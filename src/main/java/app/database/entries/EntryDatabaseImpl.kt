/*
 * Builds the insertion adapter and two mutation adapters for one RoomDatabase. insert, delete and
 * updateEntries each pass their array to EntryWriteTask with 0, 1 or 2 and run it through
 * CoroutinesRoom.execute. loadEntries acquires its query and hands it to EntryQueryTask, which
 * releases it.
 */
package app.database.entries

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.createCancellationSignal
import com.app.authentictor.database.EntryData

/**
 * The DAO of table_entries: the adapters and the query that Room's processor would generate,
 * each write in a transaction.
 */
class EntryDatabaseImpl(@JvmField val database: RoomDatabase) {

    @JvmField
    val insertionAdapter = EntryInsertionAdapter(database)

    /**
     * deletionAdapter and updateAdapter are the same class, told apart only by the 0 or 1 passed
     * to the constructor.
     */
    @JvmField
    val deletionAdapter = EntryMutationAdapter(database, 0)

    @JvmField
    val updateAdapter = EntryMutationAdapter(database, 1)

    suspend fun insert(entities: Array<EntryData>) {
        CoroutinesRoom.execute(database, true, EntryWriteTask(this, entities, 0))
    }

    suspend fun delete(entities: Array<EntryData>) {
        CoroutinesRoom.execute(database, true, EntryWriteTask(this, entities, 1))
    }

    suspend fun updateEntries(entities: Array<EntryData>) {
        CoroutinesRoom.execute(database, true, EntryWriteTask(this, entities, 2))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadEntries(): List<EntryData> {
        // The query binds no arguments, hence 0. The EntryQueryTask that receives it releases it,
        // so it is acquired fresh on each call.
        val query = RoomSQLiteQuery.acquire("SELECT * FROM table_entries", 0)
        // Runs outside a transaction with a cancellation signal, and the untyped result is cast to
        // the list that EntryQueryTask builds.
        return CoroutinesRoom.execute(database, false, createCancellationSignal(), EntryQueryTask(this, query)) as List<EntryData>
    }
}
