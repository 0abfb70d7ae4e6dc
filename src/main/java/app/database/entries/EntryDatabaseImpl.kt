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
class EntryDatabaseImpl(@JvmField val s: RoomDatabase) {

    @JvmField
    val t = EntryInsertionAdapter(s)

    @JvmField
    val u = EntryMutationAdapter(s, 0)

    @JvmField
    val v = EntryMutationAdapter(s, 1)

    val database: RoomDatabase
        get() = s

    suspend fun insert(entities: Array<EntryData>) {
        CoroutinesRoom.execute(s, true, EntryWriteTask(this, entities, 0))
    }

    suspend fun delete(entities: Array<EntryData>) {
        CoroutinesRoom.execute(s, true, EntryWriteTask(this, entities, 1))
    }

    suspend fun updateEntries(entities: Array<EntryData>) {
        CoroutinesRoom.execute(s, true, EntryWriteTask(this, entities, 2))
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun loadEntries(): List<EntryData> {
        val query = RoomSQLiteQuery.acquire("SELECT * FROM table_entries", 0)
        return CoroutinesRoom.execute(s, false, createCancellationSignal(), EntryQueryTask(this, query)) as List<EntryData>
    }
}
