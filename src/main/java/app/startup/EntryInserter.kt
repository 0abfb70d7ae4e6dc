package app.startup

import app.database.entries.EntryRepository
import com.app.authentictor.database.EntryData

/**
 * Inserts a new EntryData into the local database.
 */
class EntryInserter(private val data: EntryData) {
    suspend fun insert() {
        // Each call inserts the same held data again, with no duplicate check here.
        EntryRepository.insertEntry(data)
    }
}
