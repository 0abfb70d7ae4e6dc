package app.backup

import app.database.entries.EntryRepository
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach

suspend fun flowObserverCoroutine(fragment: EntryListFragment) {
    EntryRepository.entriesChanged.onEach {
        // Entries are reloaded on every entriesChanged value, and this suspends until the flow
        // completes.
        (LaunchEntriesCoroutine(fragment, null) as suspend (Unit) -> Unit)(it)
    }.collect()
}
