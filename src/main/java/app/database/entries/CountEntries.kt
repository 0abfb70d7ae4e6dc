package app.database.entries

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Emits the size of the synced list, not a running count.
 */
suspend fun countEntries(countCallback: MutableStateFlow<Int>) {
    val currentDataList = EntryRepository.syncEntries()
    countCallback.emit(currentDataList.size)
}
