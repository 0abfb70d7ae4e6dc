package app.database.entries

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Emits the size of the trashed list, not a running count.
 */
suspend fun countTrashedEntries(trashCount: MutableStateFlow<Int>) {
    val trashed = EntryRepository.trashedEntries()
    trashCount.emit(trashed.size)
}
