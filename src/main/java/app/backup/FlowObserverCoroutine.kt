package app.backup

import app.database.entries.EntryRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun flowObserverCoroutine(fragment: EntryListFragment) {
    EntryRepository.updateFlow.onEach {
        // Entries are reloaded on every updateFlow value, and this suspends until the flow
        // completes.
        fragment.launchEntriesCoroutine()
    }.collect()
}
