/*
 * Invoking it suspends while the stored entry is passed to EntryRepository.insertEntry.
 */
package app.search

import app.database.entries.EntryRepository
import com.app.authentictor.database.EntryData

internal class EntryUpdateCoroutine(private val entryData: EntryData) {
    suspend operator fun invoke() {
        EntryRepository.insertEntry(entryData)
    }
}
